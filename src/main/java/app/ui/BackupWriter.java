/*
 * Builds a plain-text backup of the chosen data categories and saves it as a file in the folder
 * stored in preferences, then reports the saved file on the UI thread. The constructor captures
 * the fragment, the context, one timestamp and one flag per category. run does all the work in a
 * single pass.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.cyrevia.chronos.fragments.BackupFragment;

import java.util.Calendar;

import common.AppPreferences;
import app.logging.Logger2;
import app.tasks.TaggedRunnable;

public final class BackupWriter implements Runnable {
   public final BackupFragment fragment;
   public final Context context;
   /**
    * Used twice: its date text and epoch milliseconds head the file, and the milliseconds followed
    * by .txt name it.
    */
   public final Calendar timestamp;
   public final boolean includeSteps;
   public final boolean includeSleep;
   public final boolean includeHeart;
   public final boolean includePressure;
   public final boolean includeOxygen;
   public final boolean includeSettings;
   public final boolean includeWatchBattery;

   public BackupWriter(Calendar timestamp, boolean includeSteps, BackupFragment fragment, Context context, boolean includeSleep, boolean includeHeart, boolean includePressure, boolean includeOxygen, boolean includeSettings, boolean includeWatchBattery) {
      this.fragment = fragment;
      this.context = context;
      this.timestamp = timestamp;
      this.includeSteps = includeSteps;
      this.includeSleep = includeSleep;
      this.includeHeart = includeHeart;
      this.includePressure = includePressure;
      this.includeOxygen = includeOxygen;
      this.includeSettings = includeSettings;
      this.includeWatchBattery = includeWatchBattery;
   }

   @Override
   public final void run() {
      BackupFragment fragment = this.fragment;
      Context context = this.context;
      Calendar timestamp = this.timestamp;
      // The header is three lines: the Date's toString text, the same instant in milliseconds, and
      // a fixed title line. The sections follow it.
      String content = timestamp.getTime() + "\n" + timestamp.getTimeInMillis() + "\nChronos Backup File\n";
      // Each enabled flag extends content with a '## Name' heading line and the matching export. A
      // disabled flag leaves content as it was. The order of these checks fixes the order of
      // sections in the file.
      if (this.includeSteps) {
         content = com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## Steps \n").append(BackupFragment.exportSteps(context)).toString();
      }

      if (this.includeSleep) {
         content = com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## Sleep \n").append(BackupFragment.exportSleep(context)).toString();
      }

      if (this.includeHeart) {
         content = com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## Heart \n").append(BackupFragment.exportHeart(context)).toString();
      }

      if (this.includePressure) {
         content = com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## Pressure \n").append(BackupFragment.exportPressure(context)).toString();
      }

      if (this.includeOxygen) {
         content = com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## Oxygen \n").append(BackupFragment.exportOxygen(context)).toString();
      }

      // One flag covers five sections: user, settings, alarms, notification list and preferences.
      // Only the preferences export is called on the fragment instance.
      if (this.includeSettings) {
         content = com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## User \n").append(BackupFragment.exportUser(context)).toString();
         content = com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## Settings \n").append(BackupFragment.exportSettings(context)).toString();
         content = com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## Alarms \n").append(BackupFragment.exportAlarms(context)).toString();
         content = com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## Notification List \n").append(BackupFragment.exportNotificationList()).toString();
         content = com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## Preferences \n").append(fragment.exportPreferences(context)).toString();
      }

      // When included, the watch battery section is always last.
      String backup = this.includeWatchBattery
              ? com.google.android.gms.internal.firebase_auth_api.a_2.o(content, "## Watch Battery \n").append(BackupFragment.exportWatchBattery(context)).toString()
              : content;
      String fileName = timestamp.getTimeInMillis() + ".txt";
      // The folder comes from the folder_uri preference and becomes a document tree location,
      // which saveFile writes backup into under fileName.
      String folderUri = AppPreferences.getPreferences().getString("folder_uri", "");
      documents.StorageFile file = BackupFragment.saveFile(context, documents.StorageFile.fromTreeUri(context, Uri.parse(folderUri)), fileName, backup);
      Logger2.log(new Object[0]);
      // only report back while the fragment's views still exist
      if (fragment.binding != null) {
         // getActivity returns null once the fragment is detached, and then the callback is
         // skipped. The file has already been saved either way.
         Activity activity = fragment.getActivity();
         if (activity != null) {
            activity.runOnUiThread(new TaggedRunnable(file, fragment, fileName, 15));
         }
      }
   }
}
