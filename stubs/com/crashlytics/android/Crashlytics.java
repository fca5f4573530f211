// Stand-in for the Crashlytics kit, which no registry here serves: an inert kit handed to
// Fabric.with. It reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
