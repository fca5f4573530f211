/*
 * Sets up the main screen's toolbar and a ViewPager whose pages come from ViewPagerAdapter. It
 * asks for write storage through EasyPermissions when that is missing, and opens the settings
 * screen from the options menu.
 */
package com.bridetia.offlinefullaudioquran.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.ui.adapter.ViewPagerAdapter;
import com.bridetia.offlinefullaudioquran.ui.constant.Constant;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Main screen: the Surah and Bookmark tabs. Storage access, which the recitation download needs,
 * is asked for at start when it is not granted.
 */
public class MainActivityEngroSoft extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ViewPagerAdapter(this, getSupportFragmentManager()));

        // This check runs on every onCreate, so while the permission is missing each new instance
        // asks again, after a rotation too; the request code comes back with the user's answer.
        if (!EasyPermissions.hasPermissions(this, Constant.PARM_WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.msg_write_permission),
                    Constant.RC_WRITE_STORAGE, Constant.PARM_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivityEngroSoft.class));
            return true;
        }
        // Any other item falls to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
