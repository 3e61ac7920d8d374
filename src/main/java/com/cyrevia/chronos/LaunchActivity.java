/*
 * Runs the app's launch screen. It first localizes its context from a saved or device language,
 * then binds the layout, starts mobile ads setup and applies the saved night mode. When the stored
 * intro version is current, it forwards straight to MainActivity, copying share parameters from
 * matching HTTPS links. Otherwise it shows a permission list with policy, EULA and okay actions.
 * While setup is not yet marked complete, it also records an install day, unpacks bundled icon
 * files and an icons.json into app storage, saves allowed package names from that JSON, and starts
 * an install referrer service connection; two helpers show HTML text in a styled dialog.
 */
package com.cyrevia.chronos;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.devices.CrashLogHandler;

import c0.q_2;

import app.layout.ItemDecoration;

import com.cyrevia.chronos.fragments.SettingsFragment;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbfr;
import com.google.android.gms.internal.ads.zzbqk;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import e6.c1_2;
import e6.j2_2;
import e6.k2_2;
import e6.l2_2;
import e6.r_2;
import e6.z2_2;

import app.converters.AppHelpers;
import converters.ReferrerResultListener;

import app.chronos.callbacks.DialogDismissListener;
import callbacks.DialogOkListener;
import app.chronos.callbacks.LaunchClickListener;

import app.converters.ChartSeries;

import g7.g_2;

import h6.l0_2;

import i6.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

import app.adapters.MultiDataAdapter;

import pd.l_2;

import binding.LaunchBinding;

import lambdas.LambdaScope;
import watchface.PackageEntry;
import app.ui.SetupLocationCallback;

import w5.u_2;

import logging.Logger;

/**
 * Shared state is the preferences handle, the binding and the permission list; attachBaseContext
 * runs before onCreate, so prefs is first set there and then reassigned in onCreate from the
 * activity itself.
 */
public final class LaunchActivity extends AppCompatActivity {

   public static final int DEFAULT_ZERO = 0;
   /**
    * Intro version this screen expects; onCreate compares it with the stored intro_version, and a
    * stored value of at least 2 skips the intro screen.
    */
   public final int introVersion;
   public LaunchBinding binding;
   public boolean accepted;
   public final ArrayList permissionItems = new ArrayList<>();
   /**
    * Field initializers run in declaration order, so permissionItems already exists when the
    * adapter is built from it; onCreate fills that list before the adapter is set on the recycler.
    */
   public final MultiDataAdapter permissionAdapter = new MultiDataAdapter(this.permissionItems, 3);
   public SharedPreferences prefs;
   public int state;

   public LaunchActivity() {
      this.introVersion = 2;
   }

   @Override
   public final void attachBaseContext(Context context) {
      // Preferences are read from the incoming context because the activity's own context is not
      // attached yet; the locale chosen here is what every later resource lookup in this activity
      // uses.
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      this.prefs = preferences;
      String language = Locale.getDefault().getLanguage();
      // A missing key comes back as the text null, which the branches below treat as no saved
      // choice.
      String savedLanguage = String.valueOf(this.prefs.getString("app_language", "null"));
      // Three cases: no saved choice and a supported device language, which is stored and used,
      // e.g. device fr saves fr; a saved choice, used as is even if the device differs; or
      // neither, falling back to en. Once a value is stored, later launches take the second
      // branch.
      if (SettingsFragment.LANGUAGE_CODES.contains(language) && Objects.equals(savedLanguage, "null")) {
         this.prefs.edit().putString("app_language", language).apply();
      } else if (!Objects.equals(savedLanguage, "null")) {
         language = savedLanguage;
      } else {
         language = "en";
      }

      // From API 24 the locale goes into a new configuration context that replaces the one handed
      // to super; older levels instead update the existing resources in place. Both branches also
      // change the process-wide default locale.
      if (Build.VERSION.SDK_INT >= 24) {
         Locale locale = new Locale(language);
         Locale.setDefault(locale);
         Configuration configuration = context.getResources().getConfiguration();
         configuration.setLocale(locale);
         context = context.createConfigurationContext(configuration);
      } else {
         Locale locale = new Locale(language);
         Locale.setDefault(locale);
         Configuration configuration = context.getResources().getConfiguration();
         configuration.locale = locale;
         context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
      }

      // Must receive the possibly replaced context, otherwise the chosen language would not reach
      // the activity's resources.
      super.attachBaseContext(context);
      "attach base context, language: ".concat(language);
      Object[] args = new Object[0];
      Logger.log(args);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Installed before any view work, so an uncaught exception on any thread later in the
      // process goes to CrashLogHandler.
      Thread.setDefaultUncaughtExceptionHandler(new CrashLogHandler(this));
      View view = this.getLayoutInflater().inflate(R.layout.activity_launch, null, false);
      // Each nested check below sets id before looking that view up.
      int id = R.id.acceptCheck;
      CheckBox acceptCheck = (CheckBox) ViewBindings.findChildViewById(view, R.id.acceptCheck);
      if (acceptCheck != null) {
         id = R.id.appIcon;
         ImageView appIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.appIcon);
         if (appIcon != null) {
            id = R.id.eulaText;
            TextView eulaText = (TextView) ViewBindings.findChildViewById(view, R.id.eulaText);
            if (eulaText != null) {
               id = R.id.legalView;
               LinearLayout legalView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.legalView);
               if (legalView != null) {
                  id = R.id.okayButton;
                  LinearLayout okayButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.okayButton);
                  if (okayButton != null) {
                     id = R.id.permissionView;
                     LinearLayout permissionView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.permissionView);
                     if (permissionView != null) {
                        id = R.id.policyText;
                        TextView policyText = (TextView) ViewBindings.findChildViewById(view, R.id.policyText);
                        if (policyText != null) {
                           id = R.id.recyclerPermission;
                           RecyclerView recyclerPermission = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerPermission);
                           if (recyclerPermission != null) {
                              id = R.id.taglineText;
                              TextView taglineText = (TextView) ViewBindings.findChildViewById(view, R.id.taglineText);
                              if (taglineText != null) {
                                 id = R.id.welcomeText;
                                 TextView welcomeText = (TextView) ViewBindings.findChildViewById(view, R.id.welcomeText);
                                 if (welcomeText != null) {
                                    // Only reached when all ten views exist; the binding keeps
                                    // them together and its root becomes the content view.
                                    this.binding = new LaunchBinding((ConstraintLayout) view, acceptCheck, appIcon, eulaText, legalView, okayButton, permissionView, policyText, recyclerPermission, taglineText, welcomeText);
                                    this.setContentView((ConstraintLayout) this.binding.layout);

                                    // Mobile Ads initialization
                                    l2_2 settingManager = l2_2.f();
                                    // The labeled block lets the flag check skip the whole setup:
                                    // if either b or c is already set on the shared settings
                                    // object, nothing is started again; otherwise b is set under
                                    // lock d before setup begins, so a second onCreate does not
                                    // repeat it.
                                    adsInit: {
                                       synchronized (settingManager.d) {
                                          if (settingManager.b || settingManager.c) {
                                             break adsInit;
                                          }
                                          settingManager.b = true;
                                       }

                                       // Setup runs under lock e; a RemoteException from any of
                                       // the first three calls ends that try, so the request
                                       // configuration step is skipped too, but the thread choice
                                       // below still runs.
                                       synchronized (settingManager.e) {
                                          try {
                                             settingManager.e(this);
                                             ((c1_2) settingManager.g).zzs(new k2_2(settingManager));
                                             ((c1_2) settingManager.g).zzo(new zzbqk());
                                             Object requestConfiguration = settingManager.i;
                                             // Sent only when field a or b of the stored request
                                             // configuration differs from -1; a failure here is
                                             // logged and does not stop the rest of setup.
                                             if (((u_2) requestConfiguration).a != -1 || ((u_2) requestConfiguration).b != -1) {
                                                try {
                                                   ((c1_2) settingManager.g).zzu(new z2_2((u_2) requestConfiguration));
                                                } catch (RemoteException e) {
                                                   l0_2.h("Unable to set request configuration parcel.", e);
                                                }
                                             }
                                          } catch (RemoteException e) {
                                             // Only logged; setup goes on with zzbdz.zza and the
                                             // thread choice below.
                                             l0_2.k("MobileAdsSettingManager initialization failed", e);
                                          }

                                          zzbdz.zza(this);
                                          // Chooses where h runs: with zzbfr.zza enabled and the
                                          // zzkO flag on, a j2_2 task of kind 0 goes to executor
                                          // b_2.a; with zzbfr.zzb enabled and the flag on, kind 1
                                          // goes to b_2.b; in every other case h runs directly on
                                          // the calling thread.
                                          initThread: {
                                             if ((Boolean) zzbfr.zza.zze()) {
                                                if ((Boolean) r_2.d.c.zza(zzbdz.zzkO)) {
                                                   l0_2.e("Initializing on bg thread");
                                                   b_2.a.execute(new j2_2(settingManager, this, 0));
                                                   break initThread;
                                                }
                                             }

                                             if ((Boolean) zzbfr.zzb.zze()) {
                                                if ((Boolean) r_2.d.c.zza(zzbdz.zzkO)) {
                                                   b_2.b.execute(new j2_2(settingManager, this, 1));
                                                } else {
                                                   l0_2.e("Initializing on calling thread");
                                                   settingManager.h(this);
                                                }
                                             } else {
                                                l0_2.e("Initializing on calling thread");
                                                settingManager.h(this);
                                             }
                                          }
                                       }
                                    }

                                    // prefs is reassigned from the activity itself, whose locale
                                    // was set in attachBaseContext.
                                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                                    this.prefs = preferences;
                                    // A static field, so MainActivity can read this value once it
                                    // starts; a fixed default applies when nothing is saved.
                                    MainActivity.defaultMacAddress = String.valueOf(preferences.getString("pref_remote_mac_address", "00:00:00:00:00:01"));
                                    // theme_type 1 and 2 map to night modes -1 and 2; 0 and every
                                    // other value map to mode 1.
                                    int themeType = this.prefs.getInt("theme_type", 0);
                                    if (themeType != 0) {
                                       if (themeType == 1) {
                                          AppCompatDelegate.setDefaultNightMode(-1);
                                       } else if (themeType == 2) {
                                          AppCompatDelegate.setDefaultNightMode(2);
                                       } else {
                                          AppCompatDelegate.setDefaultNightMode(1);
                                       }
                                    } else {
                                       AppCompatDelegate.setDefaultNightMode(1);
                                    }

                                    Object[] args = new Object[0];
                                    Logger.log(args);
                                    // Example: a stored intro_version of 2 or more sends the user
                                    // on to MainActivity and closes this screen; 0, the default
                                    // when the key is absent, or 1 shows the permission intro
                                    // below instead.
                                    if (this.prefs.getInt("intro_version", 0) >= this.introVersion) {
                                       Intent intent = new Intent(this, MainActivity.class);
                                       Intent launchIntent = this.getIntent();
                                       launchIntent.getAction();
                                       Uri data = launchIntent.getData();
                                       String.valueOf(data);
                                       Logger.log();
                                       // Shared dial links carry their codes on to MainActivity
                                       deepLink: {
                                          // Only HTTPS links to one of the two fixed hosts are
                                          // examined; any other link, or no data at all, starts
                                          // MainActivity with no extras.
                                          if (data != null && Objects.equals(data.getScheme(), "https") && (Objects.equals(data.getHost(), "app.example") || Objects.equals(data.getHost(), "dials.example"))) {
                                             List<String> pathSegments = data.getPathSegments();
                                             // The path passes when l_2.C0 of the segments is
                                             // chronos and l_2.D0 at index 1 is dials, or else
                                             // when l_2.C0 alone is dials; any other path leaves
                                             // deepLink without adding extras.
                                             dialsPath: {
                                                if (Objects.equals(l_2.C0(pathSegments), "chronos")) {
                                                   List<String> segments = data.getPathSegments();
                                                   if (Objects.equals(l_2.D0(1, segments), "dials")) {
                                                      break dialsPath;
                                                   }
                                                }

                                                List<String> segments = data.getPathSegments();
                                                if (!Objects.equals(l_2.C0(segments), "dials")) {
                                                   break deepLink;
                                                }
                                             }

                                             data.getQueryParameterNames();
                                             // Absent query parameters give null, which is put
                                             // into the intent as is; open is always true for a
                                             // matched link so MainActivity can tell the start
                                             // came from one.
                                             String share = data.getQueryParameter("share");
                                             String viewCode = data.getQueryParameter("view");
                                             String shareId = data.getQueryParameter("id");
                                             intent.putExtra("share", share);
                                             intent.putExtra("view", viewCode);
                                             intent.putExtra("id", shareId);
                                             intent.putExtra("open", true);
                                             intent.addFlags(536870912);
                                             Logger.log();
                                             Logger.log();
                                             Logger.log();
                                          }
                                       }

                                       // finish removes this screen from the back stack, and the
                                       // return skips all intro setup below.
                                       this.startActivity(intent);
                                       this.finish();
                                       return;
                                    }

                                    // Five entries are always added; storage is added only up to
                                    // API 28 and notifications only from API 33, so the list holds
                                    // six items on API 28 and below, five on 29 to 32, and six
                                    // again on 33 and above.
                                    ArrayList items = this.permissionItems;
                                    LambdaScope[] permissions = new LambdaScope[5];
                                    String locationTitle = this.getString(R.string.perm_loc);
                                    String locationInfo = this.getString(R.string.perm_loc_info);
                                    permissions[0] = new LambdaScope(locationTitle, locationInfo);
                                    String phoneTitle = this.getString(R.string.perm_phone);
                                    String phoneInfo = this.getString(R.string.perm_phone_info);
                                    permissions[1] = new LambdaScope(phoneTitle, phoneInfo);
                                    String smsTitle = this.getString(R.string.perm_sms);
                                    String smsInfo = this.getString(R.string.perm_sms_info);
                                    permissions[2] = new LambdaScope(smsTitle, smsInfo);
                                    String contactTitle = this.getString(R.string.perm_contact);
                                    String contactInfo = this.getString(R.string.perm_contact_info);
                                    permissions[3] = new LambdaScope(contactTitle, contactInfo);
                                    String cameraTitle = this.getString(R.string.perm_camera);
                                    String cameraInfo = this.getString(R.string.perm_camera_info);
                                    permissions[4] = new LambdaScope(cameraTitle, cameraInfo);
                                    items.addAll(q_2.d(permissions));
                                    int sdk = Build.VERSION.SDK_INT;
                                    if (sdk <= 28) {
                                       ArrayList storageItems = this.permissionItems;
                                       String storageTitle = this.getString(R.string.perm_storage);
                                       String storageInfo = this.getString(R.string.perm_storage_info);
                                       storageItems.add(new LambdaScope(storageTitle, storageInfo));
                                    }

                                    if (sdk >= 33) {
                                       ArrayList notificationItems = this.permissionItems;
                                       String notificationTitle = this.getString(R.string.perm_notification);
                                       String notificationInfo = this.getString(R.string.perm_notification_info);
                                       notificationItems.add(new LambdaScope(notificationTitle, notificationInfo));
                                    }

                                    ((RecyclerView) this.binding.recyclerPermission).setLayoutManager(new LinearLayoutManager(this));
                                    ((RecyclerView) this.binding.recyclerPermission).setNestedScrollingEnabled(false);
                                    ((RecyclerView) this.binding.recyclerPermission).addItemDecoration(new ItemDecoration(this));
                                    RecyclerView recycler = (RecyclerView) this.binding.recyclerPermission;
                                    recycler.setLayoutManager(new LinearLayoutManager(this));
                                    // The adapter was built on permissionItems, which is complete
                                    // by this point.
                                    recycler.setAdapter(this.permissionAdapter);
                                    CompoundButton checkBox = (CheckBox) this.binding.acceptCheck;
                                    // The box starts checked only when setup_complete is already
                                    // true.
                                    checkBox.setChecked(this.prefs.getBoolean("setup_complete", false));
                                    (new Handler()).postDelayed(new ChartSeries(this, 24), 1000L);
                                    ((TextView) this.binding.policyText).setOnClickListener(new LaunchClickListener(this, 1));
                                    ((TextView) this.binding.eulaText).setOnClickListener(new LaunchClickListener(this, 0));
                                    ((LinearLayout) this.binding.okayButton).setOnClickListener(new LaunchClickListener(this, 2));
                                    // This block runs on every launch that reaches the intro while
                                    // setup_complete is false, so the install day, files and
                                    // package set are rewritten each time.
                                    if (!this.prefs.getBoolean("setup_complete", false)) {
                                       Calendar calendar = Calendar.getInstance();
                                       int dayOfYear = calendar.get(6);
                                       // Combines Calendar field 1 times 1000 with field 6; field
                                       // 6 stays under 1000, so the parts never overlap, e.g.
                                       // field values 7 and 45 give 7045.
                                       int installedDay = calendar.get(1) * 1000 + dayOfYear;
                                       this.prefs.edit().putInt("installed_day", installedDay).apply();
                                       // Each entry pairs a raw resource with a file name;
                                       // whatsapp appears twice, so its file is written twice from
                                       // the same resource.
                                       ArrayList icons = q_2.d(new SetupLocationCallback[]{new SetupLocationCallback(R.raw.sms, "sms"),
                                             new SetupLocationCallback(R.raw.whatsapp, "whatsapp"),
                                             new SetupLocationCallback(R.raw.mail, "mail"),
                                             new SetupLocationCallback(R.raw.calendar, "calendar"),
                                             new SetupLocationCallback(R.raw.penguin, "penguin"),
                                             new SetupLocationCallback(R.raw.skype, "skype"),
                                             new SetupLocationCallback(R.raw.wechat, "wechat"),
                                             new SetupLocationCallback(R.raw.whatsapp, "whatsapp"),
                                             new SetupLocationCallback(R.raw.gmail, "gmail"),
                                             new SetupLocationCallback(R.raw.hangouts, "hangouts"),
                                             new SetupLocationCallback(R.raw.downloads, "downloads"),
                                             new SetupLocationCallback(R.raw.line, "line"),
                                             new SetupLocationCallback(R.raw.twitter, "twitter"),
                                             new SetupLocationCallback(R.raw.facebook, "facebook"),
                                             new SetupLocationCallback(R.raw.messenger, "messenger"),
                                             new SetupLocationCallback(R.raw.instagram, "instagram"),
                                             new SetupLocationCallback(R.raw.weibo, "weibo"),
                                             new SetupLocationCallback(R.raw.kakao, "kakao"),
                                             new SetupLocationCallback(R.raw.viber, "viber"),
                                             new SetupLocationCallback(R.raw.vkontakte, "vkontakte"),
                                             new SetupLocationCallback(R.raw.telegram, "telegram"),
                                             new SetupLocationCallback(R.raw.snapchat, "snapchat"),
                                             new SetupLocationCallback(R.raw.dingtalk, "dingtalk"),
                                             new SetupLocationCallback(R.raw.alipay, "alipay"),
                                             new SetupLocationCallback(R.raw.tiktok, "tiktok"),
                                             new SetupLocationCallback(R.raw.wbusiness, "wbusiness"),
                                             new SetupLocationCallback(R.raw.wearfit, "wearfit")});
                                       // The icons folder and icons.json both sit directly under
                                       // the app's private files directory, which is where the
                                       // JSON step below reads from.
                                       File filesDir = this.getFilesDir();
                                       File iconsDir = new File(filesDir, "icons");
                                       File iconsJson = new File(filesDir, "icons.json");
                                       // mkdir makes only the last level, which is enough because
                                       // getFilesDir already exists; its result is not checked, so
                                       // a failure shows up later as an IOException for each icon.
                                       if (!iconsDir.exists()) {
                                          iconsDir.mkdir();
                                       }

                                       try {
                                          // Copies the bundled icons.json into app storage in 512
                                          // KiB chunks; read returns -1 at end of stream, so the
                                          // loop stops on any value of zero or below. An
                                          // IOException is printed and the icon loop still runs.
                                          InputStream inputStream = this.getResources().openRawResource(R.raw.icons);
                                          FileOutputStream outputStream = new FileOutputStream(iconsJson);
                                          byte[] buffer = new byte[524288];
                                          while (true) {
                                             int read = inputStream.read(buffer);
                                             if (read <= 0) {
                                                break;
                                             }
                                             outputStream.write(buffer, 0, read);
                                          }
                                          outputStream.close();
                                          inputStream.close();
                                       } catch (IOException e) {
                                          e.printStackTrace();
                                       }

                                       // Each icon is copied inside its own try, so one failing
                                       // resource still leaves the rest to be written; files are
                                       // named after the entry name with .png added.
                                       for (SetupLocationCallback icon : (ArrayList<SetupLocationCallback>) icons) {
                                          try {
                                             InputStream inputStream = this.getResources().openRawResource(icon.resId);
                                             String fileName = icon.name + ".png";
                                             File iconFile = new File(iconsDir, fileName);
                                             FileOutputStream outputStream = new FileOutputStream(iconFile);
                                             byte[] buffer = new byte[1024];
                                             while (true) {
                                                int read = inputStream.read(buffer);
                                                if (read <= 0) {
                                                   break;
                                                }
                                                outputStream.write(buffer, 0, read);
                                             }
                                             outputStream.close();
                                             inputStream.close();
                                          } catch (IOException e) {
                                             e.printStackTrace();
                                          }
                                       }

                                       Object[] doneArgs = new Object[0];
                                       Logger.log(doneArgs);

                                       // Reads back the copy just written, so a failed copy above
                                       // leaves the file absent or short; any exception, from a
                                       // missing key to malformed JSON, drops the whole set and
                                       // nothing is saved.
                                       try {
                                          File appFilesDir = this.getFilesDir();
                                          File iconsFile = new File(appFilesDir, "icons.json");
                                          if (iconsFile.exists()) {
                                             String json = q_2.Z(iconsFile);
                                             JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                                             ArrayList packages = new ArrayList<>();
                                             for (JsonElement item : array) {
                                                // The getAs calls throw when a key is missing or of
                                                // another type; name, icon and enabled are read only
                                                // for that check, and only id and package are kept.
                                                int appId = item.getAsJsonObject().get("id").getAsInt();
                                                item.getAsJsonObject().get("name").getAsString();
                                                String packageName = item.getAsJsonObject().get("package").getAsString();
                                                item.getAsJsonObject().get("icon").getAsString();
                                                item.getAsJsonObject().get("enabled").getAsBoolean();
                                                // Entries with an empty package are skipped, e.g.
                                                // two entries with packages a.b and the empty string
                                                // yield one PackageEntry.
                                                if (!Objects.equals(packageName, "")) {
                                                   ArrayList entries = new ArrayList<>();
                                                   packages.add(new PackageEntry(appId, packageName, entries).build());
                                                }
                                             }

                                             // Whatever l_2.Z0 builds from the list is stored
                                             // under PREFS_KEY_ALLOWED_PACKAGES, replacing any
                                             // earlier value.
                                             AppHelpers.getSharedPreferences().edit().putStringSet("PREFS_KEY_ALLOWED_PACKAGES", l_2.Z0(packages)).apply();
                                          }
                                       } catch (Exception e) {
                                       }

                                       // Install referrer service connection
                                       x6.l_2 referrerClient = new x6.l_2(this);
                                       ReferrerResultListener referrerListener = new ReferrerResultListener();
                                       // Field b holds the client's connection state: 2 with d and
                                       // e set means it is already connected, 1 and 3 stop with
                                       // the warnings below, and any other value goes on to bind.
                                       int clientState = referrerClient.b;
                                       String message;
                                       connect: {
                                          if (!(clientState == 2 && referrerClient.d != null && referrerClient.e != null)) {
                                             String warning;
                                             if (clientState == 1) {
                                                warning = "Client is already in the process of connecting to the service.";
                                                g_2.s(warning);
                                                // These returns leave onCreate itself; nothing
                                                // follows the referrer step, so no other setup is
                                                // skipped.
                                                return;
                                             }

                                             if (clientState == 3) {
                                                warning = "Client was already closed and can't be reused. Please create another instance.";
                                                g_2.s(warning);
                                                return;
                                             }

                                             g_2.r("Starting install referrer service setup.");
                                             // An explicit component limits the lookup to the Play
                                             // Store referrer service; when that service is
                                             // absent, the lookup finds nothing and the
                                             // unavailable branch is taken.
                                             Intent serviceIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                                             serviceIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                                             List<ResolveInfo> services = ((Context) referrerClient.c).getPackageManager().queryIntentServices(serviceIntent, 0);
                                             ServiceInfo serviceInfo;
                                             // Only the first match is used, and it must come from
                                             // com.android.vending with a class name; otherwise
                                             // the incompatible error is logged and state goes
                                             // back to 0.
                                             if (services != null && !services.isEmpty() && (serviceInfo = services.get(0).serviceInfo) != null) {
                                                String packageName = serviceInfo.packageName;
                                                String name = serviceInfo.name;
                                                String error;
                                                if ("com.android.vending".equals(packageName) && name != null) {
                                                   PackageManager packageManager = ((Context) referrerClient.c).getPackageManager();
                                                   boolean compatible;
                                                   try {
                                                      // A version code below 80837300, or a missing
                                                      // package, counts as incompatible and ends with the
                                                      // version error.
                                                      compatible = packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
                                                   } catch (PackageManager.NameNotFoundException e) {
                                                      compatible = false;
                                                   }

                                                   if (compatible) {
                                                      Intent bindIntent = new Intent(serviceIntent);
                                                      e4.a_2 connection = new e4.a_2(referrerClient, referrerListener, 0);
                                                      // The connection is stored before binding so the
                                                      // state check at the top finds e set on a later
                                                      // call.
                                                      referrerClient.e = connection;
                                                      // error starts as the permission message so a
                                                      // SecurityException, which skips the reassignment,
                                                      // reports that; a false return from bindService
                                                      // switches it to the blocked message. Either way
                                                      // state resets to 0 so a new attempt can start.
                                                      error = "No permission to connect to service.";
                                                      try {
                                                         if (((Context) referrerClient.c).bindService(bindIntent, connection, 1)) {
                                                            message = "Service was bonded successfully.";
                                                            break connect;
                                                         }
                                                         error = "Connection to service is blocked.";
                                                      } catch (SecurityException e) {
                                                         // reported below as a missing permission
                                                      }
                                                      g_2.s(error);
                                                      referrerClient.b = 0;
                                                      return;
                                                   }

                                                   error = "Play Store missing or incompatible. Version 8.3.73 or later required.";
                                                   g_2.s(error);
                                                   referrerClient.b = 0;
                                                   return;
                                                }

                                                error = "Play Store missing or incompatible. Version 8.3.73 or later required.";
                                                g_2.s(error);
                                                referrerClient.b = 0;
                                                return;
                                             }

                                             // No matching service is not treated as an error:
                                             // state resets to 0 and the message goes through r,
                                             // like the success and already-connected messages,
                                             // rather than s.
                                             referrerClient.b = 0;
                                             message = "Install Referrer service unavailable on device.";
                                          } else {
                                             message = "Service connection is valid. No need to re-initialize.";
                                          }
                                       }

                                       // Reached only after a successful bind, an already valid
                                       // connection, or no service found; every failure path
                                       // returned earlier.
                                       g_2.r(message);
                                    }

                                    return;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when one lookup returned null; getResourceName turns the id set just before
      // it into its resource name, e.g. a missing taglineText names taglineText.
      String missing = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(missing);
   }

   /**
    * Shows text as HTML in the text_dialog layout, with a title and an okay action labelled from
    * R.string.undersand.
    */
   public final void showHtmlDialog(String title, String text) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // The click listener needs the dialog, which does not exist until create; the holder is
      // passed first and filled in right after create, before show, so a click always finds it
      // set.
      Ref.ObjectRef dialogRef = new Ref.ObjectRef();
      builder.setTitle(title);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      View view = layoutInflater.inflate(R.layout.text_dialog, null);
      TextView textView = (TextView) view.findViewById(R.id.textView);
      View okayAction = (LinearLayout) view.findViewById(R.id.okayAction);
      ((TextView) view.findViewById(R.id.okayText)).setText(this.getString(R.string.undersand));
      Object[] args = new Object[0];
      Logger.warn(args);
      // fromHtml turns the markup into styled text, and LinkMovementMethod makes any links in it
      // respond to taps.
      textView.setText(Html.fromHtml(text));
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      builder.setView(view);
      okayAction.setOnClickListener(new DialogOkListener(0, dialogRef, this));
      Dialog dialog = builder.create();
      dialogRef.element = dialog;
      Window window = dialog.getWindow();
      // getWindow can return null, so the custom background is applied only when a window exists.
      if (window != null) {
         window.setBackgroundDrawableResource(R.drawable.popup_dialog);
      }

      ((AlertDialog) dialogRef.element).show();
   }

   /**
    * Like showHtmlDialog but with no title, text read from a raw resource, and a
    * DialogDismissListener on the okay action instead of DialogOkListener.
    */
   public final void showRawResourceDialog(int resId) {
      try {
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         Ref.ObjectRef dialogRef = new Ref.ObjectRef();
         LayoutInflater layoutInflater = this.getLayoutInflater();
         View view = layoutInflater.inflate(R.layout.text_dialog, null);
         TextView textView = (TextView) view.findViewById(R.id.textView);
         View okayAction = (LinearLayout) view.findViewById(R.id.okayAction);
         InputStream inputStream = this.getResources().openRawResource(resId);
         // The buffer is sized once from available(); the loop keeps reading into it until read
         // reports end of stream.
         byte[] buffer = new byte[inputStream.available()];

         while (inputStream.read(buffer) != -1) {
         }
         inputStream.close();

         // UTF-8 is given explicitly so the text does not depend on the platform default charset.
         String text = new String(buffer, Charsets.UTF_8);
         Object[] args = new Object[0];
         Logger.warn(args);
         textView.setText(Html.fromHtml(text));
         textView.setMovementMethod(LinkMovementMethod.getInstance());
         builder.setView(view);
         okayAction.setOnClickListener(new DialogDismissListener(0, dialogRef));
         Dialog dialog = builder.create();
         dialogRef.element = dialog;
         Window window = dialog.getWindow();
         if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.popup_dialog);
         }

         ((AlertDialog) dialogRef.element).show();
      } catch (Throwable thrown) {
         // Any failure, including an IOException from reading the resource, leaves through rethrow
         // unchanged; the throw keyword here only tells Java flow analysis that the method ends.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generic types are erased at run time, so this cast is not checked and the original
      // Throwable is thrown as is, whatever T is inferred as.
      throw (T) thrown;
   }
}
