/*
 * Shows one surah as a scrolling list of Arabic verses with translations, plays recitation audio
 * verse by verse, and offers a download when the audio files are missing. onCreate runs initData,
 * which reads the surah from the launch intent, parses the Arabic and translation XML and builds
 * the adapter's list. It then runs initUI to wire up the list and its long-press options, and
 * saveLastReadAndScroll to record where reading starts. A Bismiallah header row comes first for
 * every surah except 1 and 9, so verse n is at list position n for most surahs but at n - 1 for
 * those two. Playback is driven by currentVerse, where 0 means the bundled opening recitation, and
 * each finished verse moves it on and plays the next file.
 */
package com.bridetia.offlinefullaudioquran.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetia.offlinefullaudioquran.ApplicationSingleton;
import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.data.DataGernator;
import com.bridetia.offlinefullaudioquran.helper.AlertDialogsHelper;
import com.bridetia.offlinefullaudioquran.helper.OptionDialog;
import com.bridetia.offlinefullaudioquran.model.Ayat;
import com.bridetia.offlinefullaudioquran.model.Bismiallah;
import com.bridetia.offlinefullaudioquran.model.LastReadAyat;
import com.bridetia.offlinefullaudioquran.model.SurahInfo;
import com.bridetia.offlinefullaudioquran.parser.XMLParser;
import com.bridetia.offlinefullaudioquran.player.MediaPlayerAdapter;
import com.bridetia.offlinefullaudioquran.player.PlaybackInfoListener;
import com.bridetia.offlinefullaudioquran.service.DownloadService;
import com.bridetia.offlinefullaudioquran.ui.adapter.QuranReadAdapter;
import com.bridetia.offlinefullaudioquran.ui.constant.Constant;
import com.bridetia.offlinefullaudioquran.ui.constant.JuzConstant;
import com.bridetia.offlinefullaudioquran.utils.FileUtils;
import com.bridetia.offlinefullaudioquran.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class QuranReadActivityEngroSoft extends AppCompatActivity {
    private static final String TAG = QuranReadActivityEngroSoft.class.getSimpleName();
    @BindView(R.id.rv_quran)
    RecyclerView rv_quran;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.btn_prev)
    ImageButton btn_prev;
    @BindView(R.id.btn_play_pause)
    ImageButton btn_play_pause;
    @BindView(R.id.btn_stop_recite)
    ImageButton btn_stop_recite;

    @BindView(R.id.img_download_play)
    ImageView img_download_play;

    @BindView(R.id.img_jump)
    ImageView img_jump;

    /**
     * Names of all surahs from R.array.surah_names, indexed by surah number minus one.
     */
    public String[] allSurahNames;
    /**
     * Rows shown by the adapter: an optional Bismiallah header at index 0, then one Ayat per verse
     * in order. This is the list that every position-to-verse conversion in this class assumes.
     */
    ArrayList<Object> ayatItems;
    QuranReadAdapter quranAdapter;
    ActionBar actionBar;
    @BindView(R.id.player_section)
    RelativeLayout player_section;
    /**
     * Stays -1 until initData reads it from R.array.no_of_verses. It is the upper bound for
     * jumping, for next and for wrap-around.
     */
    private int totalVersesOfSurah = -1;
    /**
     * Surah number, counted from 1; set from the launch intent's SurahInfo.
     */
    int surahNo = -1;

    /**
     * Whether FileUtils found every verse's audio; this decides whether the download/play button
     * plays or offers a download.
     */
    boolean surahAudioExists = false;
    private String surahName;
    SurahInfo surahInfo;
    /**
     * Verse number to open at, from EXTRA_MOVE_TO_AYAT; -1 means none was passed.
     */
    int bookmarkVerse = -1;
    /**
     * Verse being recited: 0 plays the raw opening recitation, 1 to totalVersesOfSurah play the
     * downloaded verse files.
     */
    int currentVerse = 0;
    Intent launchIntent;

    MediaPlayerAdapter mediaPlayer;
    /**
     * Offset saved on pause, used by the next playFile's seekTo and then reset to 0, so it is used
     * only once.
     */
    int resumePosition = 0;

    /**
     * Asks for confirmation, then starts DownloadService with the surah number, its verse count
     * and its name. The receiver registered in onResume listens for ACTION_DOWNLOAD_COMPLETE and
     * refreshes the button.
     */
    private void downloadMsgDialoge() {
        final AlertDialog alertDialog = AlertDialogsHelper.getTextDialog(getActivity(), R.string.download, R.string.msg_do_you_want_to_download);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel).toUpperCase(), (dialog, which) -> alertDialog.dismiss());
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes).toUpperCase(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent downloadIntent = new Intent(getActivity(), DownloadService.class);
                downloadIntent.putExtra(Constant.EXTRA_SURAH_NUMBER, surahNo);
                downloadIntent.putExtra(Constant.EXTRA_SURAH_VERSES, totalVersesOfSurah);
                downloadIntent.putExtra(Constant.EXTRA_SURAH_NAME, surahName);
                startService(downloadIntent);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private Context getActivity() {
        return QuranReadActivityEngroSoft.this;
    }

    /**
     * Turns a list position into a readable reference. For surahs 1 and 9 there is no header row,
     * so position 0 is verse 1; for surah 2, position 5 is verse 5 because the header takes index
     * 0.
     */
    @NonNull
    private String getAyatRefNo(int id) {
        if (surahNo == 1 || surahNo == 9) {
            id = id + 1;
        }
        return "( " + surahName + " :Verse " + id + " )";
    }

    @NonNull
    private String getTextCS(int index) {
        if (ayatItems.get(index) instanceof Ayat) {
            Ayat ayat = (Ayat) ayatItems.get(index);
            String refNo = getAyatRefNo(index);

            String bism = (surahNo != 9) ? getString(R.string.bismiallah) : "";
            return bism + "\n" + " \n"
                    + ayat.getArabicAyah() + "\n"
                    + ayat.getTranslation() + "\n" + refNo;
        }
        return "";
    }

    /**
     * The surah number must be known before the lookups by surahNo - 1 below. The list is built
     * before the adapter and the player are created, so both see the final data.
     */
    private void initData() {
        launchIntent = getIntent();
        if (launchIntent != null && launchIntent.hasExtra(Constant.EXTRA_SURAH_INFO) && launchIntent.getExtras() != null) {
            surahInfo = (SurahInfo) launchIntent.getExtras().get(Constant.EXTRA_SURAH_INFO);
            if (launchIntent.hasExtra(Constant.EXTRA_MOVE_TO_AYAT)) {
                bookmarkVerse = launchIntent.getIntExtra(Constant.EXTRA_MOVE_TO_AYAT, -1);
            }
        } else {
            // With no SurahInfo extra the activity finishes. Code below still runs in this call,
            // and surahNo is then -1.
            finish();
        }

        if (surahInfo != null && surahInfo.getSurahNo() > 0) {
            surahNo = surahInfo.getSurahNo();
        }

        allSurahNames = getResources().getStringArray(R.array.surah_names);
        int[] versesOfSurah = getResources().getIntArray(R.array.no_of_verses);

        surahName = allSurahNames[surahNo - 1];
        totalVersesOfSurah = versesOfSurah[surahNo - 1];

        Log.d(TAG, surahName);

        // This check happens once here; afterwards only downloadReceiver updates the flag.
        surahAudioExists = FileUtils.isSurahAudiosExist(surahNo, totalVersesOfSurah);

        ayatItems = new ArrayList<>();

        ArrayList<Ayat> ayatArrayList = initSurahData();
        // The header row is added for every surah except 1 and 9. This creates the one-position
        // offset that jumpToVerse, playFile and saveLastReadAndScroll allow for.
        if (surahNo != 1 && surahNo != 9) {
            ayatItems.add(new Bismiallah(R.drawable.ic_bismiallah));
        }
        ayatItems.addAll(ayatArrayList);

        quranAdapter = new QuranReadAdapter(getActivity(), ayatItems);
        mediaPlayer = new MediaPlayerAdapter(getActivity(), playbackListener);
    }

    /**
     * Parses the whole Arabic text and the chosen translation for surahNo and pairs them by index.
     * The translation list must therefore hold at least as many entries as the Arabic list.
     */
    private ArrayList<Ayat> initSurahData() {
        ArrayList<Ayat> quranVerses = new ArrayList<>();

        // Load Quran Verses in Arabic Uthmani No Translation
        XmlResourceParser xrp = getActivity().getResources().getXml(R.xml.quran_uthmani);

        ArrayList<String> alQuran = XMLParser.getParsedXML(getActivity(), xrp, surahNo, null);

        // Load Translation
        xrp = getActivity().getResources().getXml(DataGernator.getTranslation(getActivity()).getPath());

        ArrayList<String> arrListTransAyah = XMLParser.getParsedXML(getActivity(), xrp, surahNo, null);
        for (int ayah = 0; ayah < alQuran.size(); ayah++) {
            // The id is the verse number, counted from 1, while the loop index counts from 0.
            Ayat ayat = new Ayat(ayah + 1, -1, alQuran.get(ayah), arrListTransAyah.get(ayah), surahNo);

            // Checks all 30 juz start points. A verse is marked when its 0-based index and this
            // surah match an entry in JuzConstant's two parallel arrays.
            for (int index = 0; index < 30; index++) {
                if (JuzConstant.juzAyahNumber[index] == ayah) {
                    if (JuzConstant.juzSurrahNumber[index] == surahNo) {
                        ayat.setJuzzIndex(ayah);
                    }
                }
            }
            quranVerses.add(ayat);
        }

        return quranVerses;
    }

    private void initUI() {
        setUpToolbar();
        // The bold font is loaded from assets only once and kept in ApplicationSingleton for later
        // screens.
        if (ApplicationSingleton.tyRobotoB == null) {
            ApplicationSingleton.tyRobotoB = Typeface.createFromAsset(getAssets(), Constant.tyRobotoBold);
        }
        txt_title.setTypeface(ApplicationSingleton.tyRobotoB);
        txt_title.setText(surahName);

        isSurahAudioExist();


        rv_quran.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_quran.setAdapter(quranAdapter);
        quranAdapter.setOnItemClickListener(new QuranReadAdapter.OnItemClickListener() {

            @Override
            public void onItemCLick(int position) {
                // Tapping a verse saves it as last read by verse number, then redraws the list.
                // Taps on the header row are ignored.
                if (ayatItems.get(position) instanceof Ayat) {
                    Ayat ayat = (Ayat) ayatItems.get(position);
                    saveLastRead(ayat.getId(), surahNo);
                    quranAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(int position) {
                if (ayatItems.get(position) instanceof Ayat) {
                    Ayat ayat = (Ayat) ayatItems.get(position);
                    String refTitle = surahName + ",  Verse :" + ayat.getId();
                    OptionDialog optionDialog = new OptionDialog(getActivity(), R.style.Theme_Dialog, refTitle);
                    optionDialog.setOnItemClickListener(new OptionDialog.OnItemClickListener() {
                        @Override
                        public void onPlayVerse() {
                            // Stops any playing verse first, so switching to the chosen verse
                            // hides the panel before playFile shows it again.
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                stopFile();
                            }
                            currentVerse = ayat.getId();
                            playFile();
                            optionDialog.cancel();
                        }

                        @Override
                        public void onAddBookmarkVerse() {
                            if (ayatItems.get(position) instanceof Ayat) {
                                Ayat ayat = (Ayat) ayatItems.get(position);
                                // The bookmark gets the current time as its timestamp. The save
                                // runs on the io scheduler, and the toast and dismissal run on the
                                // main thread. Errors are only printed, so the dialog stays open.
                                ayat.setTimeStemp("" + System.currentTimeMillis());
                                DataGernator.insertOrUpdateAyat(getActivity(), ayat)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(mAyat -> {
                                            Utils.showToast(getActivity(), getString(R.string.book_marked) + " : " + getAyatRefNo(position), Toast.LENGTH_SHORT);
                                            optionDialog.cancel();
                                        }, error -> {
                                            if (error instanceof Exception) {
                                                error.printStackTrace();
                                            }
                                        }, () -> {
                                        });
                            }
                        }

                        @Override
                        public void onCopyVerse() {
                            Utils.copyVerseToClipboard(getActivity(), getTextCS(position));
                            Utils.showToast(getActivity(), getString(R.string.verse_copied), Toast.LENGTH_LONG);
                            optionDialog.cancel();
                        }

                        @Override
                        public void onMarkAsLastRead() {
                            if (ayatItems.get(position) instanceof Ayat) {
                                Ayat ayat = (Ayat) ayatItems.get(position);
                                saveLastRead(ayat.getId(), surahNo);
                                optionDialog.cancel();
                                Utils.showToast(getActivity(), getString(R.string.last_read) + " " + getAyatRefNo(position), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onShareVerse() {
                            Utils.shareText(getActivity(), getTextCS(position));
                            optionDialog.cancel();
                        }
                    });
                    optionDialog.show();
                }
            }
        });
    }

    /**
     * Sets the shared button's icon: play when the audio is on the device, download otherwise.
     */
    private void isSurahAudioExist() {
        if (surahAudioExists) {
            img_download_play.setImageResource(R.mipmap.ic_play);// play Button
        } else {
            img_download_play.setImageResource(R.mipmap.ic_download);// download Button
        }
    }

    /**
     * Asks for a verse number and scrolls to it. Input that is not a number, such as an empty
     * field, throws in parseInt and gets the same toast as a number out of range.
     */
    private void jumpToVerse() {
        final EditText etNumberInput = new EditText(getActivity());
        etNumberInput.setHint("Enter the number from 1 to " + totalVersesOfSurah);
        etNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNumberInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));

        final AlertDialog alertDialog = AlertDialogsHelper.getInsertTextDialog(getActivity(), etNumberInput, R.string.jump_to_verse, R.color.colorWhite);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel).toUpperCase(), (dialog, which) -> alertDialog.dismiss());
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok).toUpperCase(), (dialog, which) -> {
            try {
                int verse = Integer.parseInt(etNumberInput.getText().toString());
                // Verse 0 and numbers above the verse count are turned away. Otherwise the verse
                // is mapped to a list position: verse 5 is position 4 in surah 1 but position 5 in
                // surah 2.
                if (verse != 0 && verse <= totalVersesOfSurah) {
                    if (surahNo == 1 || surahNo == 9) {
                        moveToPosition(verse - 1);
                    } else {
                        moveToPosition(verse);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.msg_select_versse_one_to) + totalVersesOfSurah, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.msg_select_versse_one_to) + totalVersesOfSurah, Toast.LENGTH_SHORT).show();
            }
        });
        alertDialog.show();
    }

    /**
     * Scrolls so the row sits at the top and marks it as the selected ayat. The full redraw lets
     * the adapter move its highlight.
     */
    private void moveToPosition(int position) {
        ((LinearLayoutManager) rv_quran.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        quranAdapter.setSelectedAyatPosition(position);
        quranAdapter.notifyDataSetChanged();
    }

    private void nextFile() {
        // Stops at the last verse instead of wrapping, unlike verseIndex.
        if (currentVerse != totalVersesOfSurah) {
            stopFile();
            currentVerse = currentVerse + 1;
            Log.d(TAG, "Next File index " + currentVerse);
            playFile();
        }
    }

    /**
     * Shows the player panel, then plays either the raw opening recitation (verse 0) or the verse
     * file from FileUtils. If the file path is null nothing plays, but the seek and the scroll
     * still happen.
     */
    private void playFile() {
        player_section.setVisibility(View.VISIBLE);
        btn_play_pause.setImageResource(R.mipmap.ic_pause);
        if (mediaPlayer != null) {
            if (currentVerse == 0) {
                Uri mediaPath = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.opening_recitation);
                mediaPlayer.playFileByUri(mediaPath);
            } else {
                File surahFilePath = FileUtils.getSurahAudioPath(surahNo, currentVerse);
                if (surahFilePath != null) {
                    String mediaPath = surahFilePath.getAbsolutePath();
                    mediaPlayer.playFileByPath(mediaPath);
                }
            }
            // Goes back to the point saved by pause; after a normal start resumePosition is 0.
            mediaPlayer.seekTo(resumePosition);
            resumePosition = 0;
        } else {
            // If no player exists yet, one is created and this method runs again, now taking the
            // branch above.
            mediaPlayer = new MediaPlayerAdapter(getActivity(), playbackListener);
            playFile();
        }

        // Follows the recitation in the list using the same header offset. For surahs 1 and 9 at
        // verse 0 this passes position -1.
        if (surahNo == 1 || surahNo == 9) {
            moveToPosition(currentVerse - 1);
        } else {
            moveToPosition(currentVerse);
        }

    }

    private void prevFile() {
        // Does nothing from the opening recitation or verse 1. It uses stopPlayer rather than
        // stopFile, so the player panel stays visible.
        if (currentVerse != 0 && currentVerse != 1) {
            stopPlayer();
            currentVerse = currentVerse - 1;
            playFile();
        }
    }

    @OnClick({R.id.btn_next, R.id.btn_prev, R.id.btn_play_pause, R.id.btn_stop_recite, R.id.img_download_play, R.id.img_jump})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_download_play:
                // Both playing and downloading need WRITE_EXTERNAL_STORAGE; without it the
                // permission request is shown instead.
                if (surahAudioExists) {
                    if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (!mediaPlayer.isPlaying()) {
                            img_download_play.setImageResource(R.mipmap.ic_sound_on);
                            // Surahs 1 and 9 move currentVerse forward first. Starting from 0,
                            // playback then begins at verse 1 instead of the opening recitation,
                            // while other surahs start at 0 and move on when it finishes.
                            if (surahNo == 1 || surahNo == 9) {
                                verseIndex();
                            }
                            playFile();
                        } else {
                            stopFile();
                        }
                    } else {
                        requestWritePermission();
                    }
                } else {
                    if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        downloadMsgDialoge();
                    } else {
                        requestWritePermission();
                    }
                }
                break;
            case R.id.btn_next:
                nextFile();
                break;
            case R.id.btn_prev:
                prevFile();
                break;
            case R.id.btn_play_pause:
                // Pausing saves the position and stops the player but keeps the panel. The next
                // press calls playFile, which seeks back to the saved offset.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    resumePosition = mediaPlayer.getCurrentPosition();
                    btn_play_pause.setImageResource(R.mipmap.ic_play);
                    stopPlayer();
                } else {
                    btn_play_pause.setImageResource(R.mipmap.ic_pause);
                    playFile();
                }
                break;
            case R.id.btn_stop_recite:
                stopFile();
                break;
            case R.id.img_jump:
                jumpToVerse();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_read);
        ButterKnife.bind(this);
        initData();
        initUI();
        saveLastReadAndScroll();
    }

    @Override
    protected void onDestroy() {
        // mediaPlayer was created in initData during onCreate; onStop ends any playback before the
        // activity goes away.
        mediaPlayer.onStop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.isPlaying();
        }
        // Unregistered here and registered in onResume, so download results are only handled while
        // the screen is in the foreground.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(downloadReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The play/pause icon is reset to play on every resume, whatever the player's state.
        btn_play_pause.setImageResource(R.mipmap.ic_play);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(downloadReceiver, new IntentFilter(Constant.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Download listener
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the audio files again on the io scheduler and updates the flag and the icon
            // on the main thread. The toast appears only when every verse file is now present.
            FileUtils.isSurahAudiosExistRx(surahNo, totalVersesOfSurah)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(isExist -> {
                        surahAudioExists = isExist;
                        isSurahAudioExist();
                        if (surahAudioExists) {
                            Log.d(TAG, "Surah download");
                            Utils.showToast(getActivity(), getString(R.string.surah_downloaded), Toast.LENGTH_LONG);
                        }
                    }, error -> {
                    }, () -> {
                    });
        }
    };

    /**
     * Asks for storage permission with the request code Constant.RC_WRITE_STORAGE and an
     * explanation string.
     */
    private void requestWritePermission() {
        EasyPermissions.requestPermissions((Activity) getActivity(), getString(R.string.msg_write_permission),
                Constant.RC_WRITE_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Saves the verse number (not the list position), the surah and the current time as the
     * last-read entry.
     */
    private void saveLastRead(int verseIndex, int surah) {
        LastReadAyat lastReadAyat = new LastReadAyat(verseIndex, surah, "" + System.currentTimeMillis());
        DataGernator.saveLastRead(getActivity(), lastReadAyat);
    }

    private void saveLastReadAndScroll() {
        // With no bookmark, or one at verse 0 or 1, verse 1 is saved and the list stays at the
        // top. Otherwise the bookmark is saved as a verse number, then turned into a list position
        // for scrolling. For example, verse 4 of surah 9 becomes position 3.
        if (bookmarkVerse == -1 || bookmarkVerse == 1 || bookmarkVerse == 0) {
            saveLastRead(1, surahNo);
        } else {
            saveLastRead(bookmarkVerse, surahNo);
            if (surahNo == 1 || surahNo == 9) {
                bookmarkVerse = bookmarkVerse - 1;
            }
            moveToPosition(bookmarkVerse);
        }
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Full stop: resets the button to play, hides the player panel and stops the player.
     * stopPlayer alone stops the sound but leaves the UI as it is.
     */
    private void stopFile() {
        img_download_play.setImageResource(R.mipmap.ic_play);
        player_section.setVisibility(View.GONE);
        stopPlayer();
    }

    private void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.onStop();
        }
    }

    PlaybackInfoListener playbackListener = new PlaybackInfoListener() {

        @Override
        public void onPlaybackStateChange(PlaybackStateCompat state) {

        }

        // Each finished verse moves to the next one and plays it, so recitation keeps going and
        // loops through the surah until stopped.
        @Override
        public void onPlaybackCompleted() {
            verseIndex();
            playFile();
        }
    };

    /**
     * Moves currentVerse forward and wraps to verse 1 after the last verse. With 7 verses, 7
     * becomes 1, and 0 (the opening recitation) becomes 1.
     */
    private void verseIndex() {
        if (currentVerse == totalVersesOfSurah) {
            currentVerse = 1;
        } else {
            currentVerse = currentVerse + 1;
        }
    }
}
