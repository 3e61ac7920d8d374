/*
 * Runs the developer dials screen. F inflates and binds the layout, then uses two preference flags
 * to choose what it shows: a disabled notice, the signed-in developer's dial list, or the setup
 * panel with a watch prompt. In the signed-in state it clears dials and refills it from files in
 * the app's "developer" folder. It then starts a request for the developer's dials and a fetch of
 * the developer document, with DialsCallback modes 1 and 2 handling the results.
 * updateEmptyMessage filters dials into visibleDials for the toggle position in checkedPosition,
 * and H sets binding to null, so every view access first checks binding for null.
 */
package com.cyrevia.chronos.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.WatchUtilsKt;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.android.gms.tasks.Task;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import app.adapters.FaceListAdapter2;

import app.content.ApiClient;
import api.ApiService;
import api.DeveloperDialsRequest;

import app.binding.HomeBinding;

import app.chronos.callbacks.SuccessCallbackAdapter;

import d0.f_2;

import ga.d_2;

import i2.z_2;

import ie.k_2;
import ie.m_2;

import java.io.File;
import java.util.ArrayList;

import ke.k0_2;

import n6.o_2;

import prefs.PrefsUtil;

import state.ServiceState;

import app.ui.CallbackDispatcher;
import app.ui.ClickDispatcher;
import app.ui.DeveloperClickListener;
import app.ui.DialsCallback;
import app.ui.FailureHandler;
import app.ui.FragmentActionAdapter;
import ui.ToggleListener;

import app.watchface.DeveloperDialImage;
import app.watchface.WatchConfig;

import y9.j_2;

/**
 * Fields are public and shared with the listener and callback objects, which are built with a
 * reference to this fragment.
 */
public final class DeveloperFragment extends z_2 {
   public static final int $stable = 0;
   /** The toggle position the screen starts with (0: the developer's own dials). */
   public static final int defaultMode = 0;
   /**
    * Null before F builds it and again after H clears it, so each use below reads it into a local
    * and checks for null first.
    */
   public HomeBinding binding;
   /**
    * Starts as "" and is overwritten in F with the text of the current WatchConfig, whatever state
    * the rest of F goes on to choose.
    */
   public String watchAddress;
   /**
    * Starts as ""; F sets it only in the signed-in state, from the "dev_username" preference, and
    * uses it as the author for the dials request.
    */
   public String username;
   /**
    * Final, so F clears and refills this one list in place; the adapter gets this same reference
    * in the constructor.
    */
   public final ArrayList<DeveloperDialImage> dials;
   /**
    * Built once in the constructor; F attaches it to the list view and passes it visibleDials
    * after filtering.
    */
   public final FaceListAdapter2 dialAdapter;
   /**
    * Replaced with a new list on each updateEmptyMessage call, so a reference kept from an earlier
    * call goes stale.
    */
   public ArrayList<DeveloperDialImage> visibleDials;
   /**
    * Toggle position given to the ToggleSwitch in F; position 0 (the int default, equal to
    * defaultMode) makes F filter with showPublished true.
    */
   public int checkedPosition;

   /**
    * Fields start as empty strings and empty lists, so code that runs before F never finds them
    * null.
    */
   public DeveloperFragment() {
      this.watchAddress = "";
      this.username = "";
      this.dials = new ArrayList<>();
      // The adapter receives dials itself, plus a FragmentActionAdapter built with this fragment
      // and 0, along with a final 0.
      this.dialAdapter = new FaceListAdapter2(this.dials, new FragmentActionAdapter(this, 0), 0);
      this.visibleDials = new ArrayList<>();
   }

   // Removes the stored binary, preview and type files of a dial.
   public static void deleteDialFiles(Context context, String name) {
      // Any exception from the file calls is caught and ignored, so a failed delete gives no sign
      // to the caller and may leave some of the three files in place.
      try {
         File filesDir = context.getFilesDir();
         File dir = new File(filesDir, "developer");
         // The folder is created if it is missing, even though this method only deletes; the
         // existence checks below then find nothing and it returns.
         if (!dir.exists()) {
            dir.mkdir();
         }
         // For name "face" the three paths are developer/face.bin, developer/face.png and
         // developer/face.txt under the app files directory.
         File binFile = new File(dir, name + ".bin");
         File pngFile = new File(dir, name + ".png");
         File txtFile = new File(dir, name + ".txt");
         // The boolean result of each delete is ignored, and a missing file is skipped rather than
         // treated as an error.
         if (binFile.exists()) {
            binFile.delete();
         }
         if (pngFile.exists()) {
            pngFile.delete();
         }
         if (txtFile.exists()) {
            txtFile.delete();
         }
      } catch (Exception e) {
      }
   }

   /**
    * Builds the view and wires the whole screen. Each child view is looked up in turn and
    * null-checked; the first missing one leaves its id in id and falls through to the exception at
    * the end. Once all are found it builds HomeBinding, attaches listeners and the adapter, and
    * reads preferences to choose which panels are visible. It also starts the local file scan and
    * the remote loads when the developer is signed in. It always returns the inflated FrameLayout
    * root.
    */
   @Override
   public final View F(LayoutInflater inflater, ViewGroup container) {
      // Inflated with attachToRoot false, so the caller attaches the returned view to the
      // container.
      View view = inflater.inflate(R.layout.fragment_developer, container, false);
      int id = R.id.accountInfo;
      // id is updated before each lookup so the error message at the end can name exactly the view
      // that was not found.
      TextView accountInfo = (TextView)f_2.C(view, id);
      if (accountInfo != null) {
         id = R.id.accountView;
         LinearLayout accountView = (LinearLayout)f_2.C(view, id);
         if (accountView != null) {
            id = R.id.appLanguageText;
            TextView appLanguageText = (TextView)f_2.C(view, id);
            if (appLanguageText != null) {
               id = R.id.codeView;
               ConstraintLayout codeView = (ConstraintLayout)f_2.C(view, id);
               if (codeView != null) {
                  id = R.id.continueButton;
                  LinearLayout continueButton = (LinearLayout)f_2.C(view, id);
                  if (continueButton != null) {
                     id = R.id.devSetup;
                     ConstraintLayout devSetup = (ConstraintLayout)f_2.C(view, id);
                     if (devSetup != null) {
                        id = R.id.devView;
                        ConstraintLayout devView = (ConstraintLayout)f_2.C(view, id);
                        if (devView != null) {
                           id = R.id.layout5;
                           LinearLayout layout5 = (LinearLayout)f_2.C(view, id);
                           if (layout5 != null) {
                              id = R.id.logout;
                              LinearLayout logout = (LinearLayout)f_2.C(view, id);
                              if (logout != null) {
                                 id = R.id.recyclerDials;
                                 RecyclerView recyclerDials = (RecyclerView)f_2.C(view, id);
                                 if (recyclerDials != null) {
                                    id = R.id.resultText;
                                    TextView resultText = (TextView)f_2.C(view, id);
                                    if (resultText != null) {
                                       id = R.id.statusInfo;
                                       TextView statusInfo = (TextView)f_2.C(view, id);
                                       if (statusInfo != null) {
                                          id = R.id.usernameInfo;
                                          TextView usernameInfo = (TextView)f_2.C(view, id);
                                          if (usernameInfo != null) {
                                             id = R.id.usernameText;
                                             EditText usernameText = (EditText)f_2.C(view, id);
                                             if (usernameText != null) {
                                                id = R.id.usernameView;
                                                ConstraintLayout usernameView = (ConstraintLayout)f_2.C(view, id);
                                                if (usernameView != null) {
                                                   id = R.id.verifyButton;
                                                   LinearLayout verifyButton = (LinearLayout)f_2.C(view, id);
                                                   if (verifyButton != null) {
                                                      id = R.id.verifyCode;
                                                      EditText verifyCode = (EditText)f_2.C(view, id);
                                                      if (verifyCode != null) {
                                                         id = R.id.verifyUser;
                                                         LinearLayout verifyUser = (LinearLayout)f_2.C(view, id);
                                                         if (verifyUser != null) {
                                                            id = R.id.viewType;
                                                            ToggleSwitch viewType = (ToggleSwitch)f_2.C(view, id);
                                                            if (viewType != null) {
                                                               // Cast only after every lookup has passed; this same
                                                               // object is what F returns on all paths.
                                                               FrameLayout root = (FrameLayout)view;
                                                               // Arguments go in the order of the lookups above,
                                                               // and the HomeBinding fields read later in F
                                                               // (rightPanel, divider, loadingBar and others) are
                                                               // used by those names only.
                                                               this.binding = new HomeBinding(
                                                                  root,
                                                                  accountInfo,
                                                                  accountView,
                                                                  appLanguageText,
                                                                  codeView,
                                                                  continueButton,
                                                                  devSetup,
                                                                  devView,
                                                                  layout5,
                                                                  logout,
                                                                  recyclerDials,
                                                                  resultText,
                                                                  statusInfo,
                                                                  usernameInfo,
                                                                  usernameText,
                                                                  usernameView,
                                                                  verifyButton,
                                                                  verifyCode,
                                                                  verifyUser,
                                                                  viewType
                                                               );
                                                               switch (2) {
                                                                  case 1:
                                                                     root = (FrameLayout)(Object)devSetup;
                                                                     break;
                                                                  default:
                                                                     break;
                                                               }

                                                               // Preferences are read once here and handed to the
                                                               // listeners that need them, so F and those listeners
                                                               // share one instance.
                                                               SharedPreferences prefs = PrefsUtil.getPreferences(this.X());
                                                               d_2 firestore = ga.f_2.b().c();
                                                               // The current watch state is read once; WatchConfig
                                                               // is cast from its value here and again in the setup
                                                               // branch below.
                                                               ServiceState state = ForegroundService.watchState;
                                                               // Set on every path, before any preference decides
                                                               // the screen state.
                                                               this.watchAddress = ((WatchConfig)state.value).text;
                                                               HomeBinding current = this.binding;
                                                               if (current != null) {
                                                                  View rightPanel = current.rightPanel;
                                                                  if (rightPanel != null) {
                                                                     // Listeners built with prefs (DeveloperClickListener
                                                                     // 0 and 1, ClickDispatcher 3) work with the same
                                                                     // preferences F reads; those built with this can
                                                                     // reach the fragment's fields.
                                                                     rightPanel.setOnClickListener(new DeveloperClickListener(this, prefs, 0));
                                                                  }
                                                               }

                                                               current = this.binding;
                                                               if (current != null) {
                                                                  View leftPanel = current.leftPanel;
                                                                  if (leftPanel != null) {
                                                                     // ClickDispatcher is built with the fragment here
                                                                     // and with prefs for the footer below, each with its
                                                                     // own integer argument.
                                                                     leftPanel.setOnClickListener(new ClickDispatcher(this, 2));
                                                                  }
                                                               }

                                                               current = this.binding;
                                                               if (current != null) {
                                                                  View detailsPanel = current.detailsPanel;
                                                                  if (detailsPanel != null) {
                                                                     detailsPanel.setOnClickListener(new DeveloperClickListener(this, prefs, 1));
                                                                  }
                                                               }

                                                               // The saved position is applied before the change
                                                               // listener is attached, so no listener is registered
                                                               // yet when this initial position is set.
                                                               current = this.binding;
                                                               if (current != null) {
                                                                  ToggleSwitch loadingBar = (ToggleSwitch)current.loadingBar;
                                                                  if (loadingBar != null) {
                                                                     loadingBar.setCheckedPosition(this.checkedPosition);
                                                                  }
                                                               }

                                                               current = this.binding;
                                                               ToggleSwitch toggle;
                                                               if (current != null) {
                                                                  toggle = (ToggleSwitch)current.loadingBar;
                                                               } else {
                                                                  toggle = null;
                                                               }

                                                               // ToggleListener gets this fragment, so toggle
                                                               // changes can act on checkedPosition and the dial
                                                               // lists.
                                                               if (toggle != null) {
                                                                  toggle.setOnChangeListener(new ToggleListener(this, 0));
                                                               }

                                                               current = this.binding;
                                                               if (current != null) {
                                                                  View footerPanel = current.footerPanel;
                                                                  if (footerPanel != null) {
                                                                     footerPanel.setOnClickListener(new ClickDispatcher(prefs, 3));
                                                                  }
                                                               }

                                                               current = this.binding;
                                                               RecyclerView dialList;
                                                               if (current != null) {
                                                                  dialList = (RecyclerView)current.divider;
                                                               } else {
                                                                  dialList = null;
                                                               }

                                                               // Nested scrolling is switched off for the dial
                                                               // list, so it does not take part in nested scrolling
                                                               // with the views around it.
                                                               if (dialList != null) {
                                                                  dialList.setNestedScrollingEnabled(false);
                                                               }

                                                               current = this.binding;
                                                               FaceListAdapter2 adapter = this.dialAdapter;
                                                               if (current != null) {
                                                                  RecyclerView grid = (RecyclerView)current.divider;
                                                                  if (grid != null) {
                                                                     // A GridLayoutManager with span count 1 lays the
                                                                     // dials out in a single column.
                                                                     grid.setLayoutManager(new GridLayoutManager(this.X(), 1));
                                                                     grid.setAdapter(adapter);
                                                                  }
                                                               }

                                                               // Read once and reused below, where it also stops
                                                               // the check_uploaded text from replacing the
                                                               // disabled notice.
                                                               boolean isDisabled = prefs.getBoolean("dev_disabled", false);
                                                               if (isDisabled) {
                                                                  current = this.binding;
                                                                  TextView emptyView;
                                                                  if (current != null) {
                                                                     emptyView = (TextView)current.emptyView;
                                                                  } else {
                                                                     emptyView = null;
                                                                  }

                                                                  if (emptyView != null) {
                                                                     // When disabled, the list and the toggle are hidden
                                                                     // and only this notice stays; the signed-in branch
                                                                     // below can still run if "dev_enabled" is also true.
                                                                     emptyView.setText(this.w(R.string.developer_disabled));
                                                                  }

                                                                  current = this.binding;
                                                                  View hiddenList;
                                                                  if (current != null) {
                                                                     hiddenList = (RecyclerView)current.divider;
                                                                  } else {
                                                                     hiddenList = null;
                                                                  }

                                                                  if (hiddenList != null) {
                                                                     hiddenList.setVisibility(View.GONE);
                                                                  }

                                                                  current = this.binding;
                                                                  View hiddenToggle;
                                                                  if (current != null) {
                                                                     hiddenToggle = (ToggleSwitch)current.loadingBar;
                                                                  } else {
                                                                     hiddenToggle = null;
                                                                  }

                                                                  if (hiddenToggle != null) {
                                                                     hiddenToggle.setVisibility(View.GONE);
                                                                  }
                                                               }

                                                               // "dev_enabled" picks between the signed-in screen
                                                               // in this branch and the setup screen in the else
                                                               // branch.
                                                               if (prefs.getBoolean("dev_enabled", false)) {
                                                                  current = this.binding;
                                                                  View overlayView;
                                                                  if (current != null) {
                                                                     overlayView = (ConstraintLayout)current.overlayView;
                                                                  } else {
                                                                     overlayView = null;
                                                                  }

                                                                  if (overlayView != null) {
                                                                     // In the signed-in state the overlay view is shown
                                                                     // and the view read from binding.root is hidden; the
                                                                     // setup branch reverses both.
                                                                     overlayView.setVisibility(View.VISIBLE);
                                                                  }

                                                                  current = this.binding;
                                                                  View setupView;
                                                                  if (current != null) {
                                                                     setupView = (ConstraintLayout)current.root;
                                                                  } else {
                                                                     setupView = null;
                                                                  }

                                                                  if (setupView != null) {
                                                                     setupView.setVisibility(View.GONE);
                                                                  }

                                                                  // Both values default to "", so with no saved MAC a
                                                                  // username "dev1" shows as "dev1 ()".
                                                                  String username = prefs.getString("dev_username", "");
                                                                  String mac = prefs.getString("dev_mac", "");
                                                                  current = this.binding;
                                                                  TextView titleText;
                                                                  if (current != null) {
                                                                     titleText = current.titleText;
                                                                  } else {
                                                                     titleText = null;
                                                                  }

                                                                  if (titleText != null) {
                                                                     titleText.setText(username + " (" + mac + ")");
                                                                  }

                                                                  // Stored for the dials request below, which reads it
                                                                  // back through this.username.
                                                                  this.username = username;
                                                                  ArrayList<DeveloperDialImage> list = this.dials;
                                                                  // Cleared before the scan so repeated calls to F do
                                                                  // not add the same files twice.
                                                                  list.clear();
                                                                  Context context = this.X();

                                                                  // Collect the locally stored dial binaries; an optional .txt beside each holds its device type.
                                                                  try {
                                                                     File filesDir = context.getFilesDir();
                                                                     File dir = new File(filesDir, "developer");
                                                                     if (!dir.exists()) {
                                                                        dir.mkdir();
                                                                     }

                                                                     // Any exception in the scan, including one from this
                                                                     // listing, skips the rest of the scan; dials found
                                                                     // before it stay in the list.
                                                                     File[] files = dir.listFiles();
                                                                     for (File file : files) {
                                                                        o_2 logger = gf.a_2.a;
                                                                        file.getName();
                                                                        Object[] args = new Object[0];
                                                                        logger.getClass();
                                                                        o_2.r(args);
                                                                        String fileName = file.getName();
                                                                        // Only names matched against ".bin" with the false
                                                                        // flag are used; .png and .txt files are skipped as
                                                                        // entries.
                                                                        if (m_2.m0(fileName, ".bin", false)) {
                                                                           String imgName = file.getName();
                                                                           // When the returned index is not -1 the name is cut
                                                                           // there; an index of 4 turns "face.bin" into "face",
                                                                           // which is then used for the matching .txt name.
                                                                           int dot = m_2.w0(imgName, ".", 6);
                                                                           if (dot != -1) {
                                                                              imgName = imgName.substring(0, dot);
                                                                           }

                                                                           // The .txt file is read only if it both exists and
                                                                           // can be read; otherwise the default branch below is
                                                                           // taken.
                                                                           File txtFile = new File(dir, imgName + ".txt");
                                                                           Integer type;
                                                                           boolean color;
                                                                           if (txtFile.exists() && txtFile.canRead()) {
                                                                              // If the text does not give an Integer, type stays
                                                                              // null and the colour flag falls back to
                                                                              // UploadFragment.editorConfig, just as it does when
                                                                              // there is no .txt file.
                                                                              type = k_2.i0(c0.q_2.Z(txtFile));
                                                                              color = WatchUtilsKt.getDeviceProfile(
                                                                                    type != null ? type.intValue() : UploadFragment.editorConfig
                                                                                 )
                                                                                 .isColor();
                                                                           } else {
                                                                              // Without a type file the colour flag comes from the
                                                                              // editor's device config and the entry's type is
                                                                              // null.
                                                                              color = WatchUtilsKt.getDeviceProfile(UploadFragment.editorConfig).isColor();
                                                                              type = null;
                                                                           }

                                                                           // Local entries are built with true and
                                                                           // Boolean.FALSE for the two flag arguments, so the
                                                                           // toggle filters in updateEmptyMessage see them only
                                                                           // by the values these set.
                                                                           list.add(new DeveloperDialImage(imgName, color, true, Boolean.FALSE, type));
                                                                        }
                                                                     }
                                                                  } catch (Exception e) {
                                                                  }

                                                                  // A reference to the document named by the username
                                                                  // in the "developers" collection; it is fetched
                                                                  // below with doc.c().
                                                                  j_2 doc = firestore.i("developers").i(username);
                                                                  // Skipped when "dev_disabled" is set, so the
                                                                  // disabled notice written earlier stays in place.
                                                                  if (!isDisabled) {
                                                                     current = this.binding;
                                                                     TextView emptyView;
                                                                     if (current != null) {
                                                                        emptyView = (TextView)current.emptyView;
                                                                     } else {
                                                                        emptyView = null;
                                                                     }

                                                                     if (emptyView != null) {
                                                                        emptyView.setText(this.w(R.string.check_uploaded));
                                                                     }
                                                                  }

                                                                  String author = this.username;
                                                                  // Dial results come back through DialsCallback
                                                                  // mode 1. The developer document uses mode 2 below,
                                                                  // and its failure goes to FailureHandler.
                                                                  DialsCallback onDials = new DialsCallback(this, 1);
                                                                  // The token is read from stored preferences with
                                                                  // false as the second argument and passed along with
                                                                  // the author to the request.
                                                                  ApiService service = (ApiService)ApiClient.getInstance().getService();
                                                                  String token = PrefsUtil.readString("token", false);
                                                                  // The request object carries the API service, token,
                                                                  // author and the mode 1 callback, and is started
                                                                  // through z.d_2.u with 3 as the last argument.
                                                                  z.d_2.u(
                                                                     c0.q_2.a(k0_2.b),
                                                                     null,
                                                                     new DeveloperDialsRequest(service, token, author, onDials, null),
                                                                     3
                                                                  );
                                                                  // Success is passed on to DialsCallback mode 2
                                                                  // through SuccessCallbackAdapter built with 16; a
                                                                  // failure goes to FailureHandler with this fragment.
                                                                  Task task = doc.c();
                                                                  DialsCallback onDeveloper = new DialsCallback(this, 2);
                                                                  task.addOnSuccessListener(new SuccessCallbackAdapter(16, onDeveloper))
                                                                     .addOnFailureListener(new FailureHandler(this, 0));
                                                                  // Runs right after the loads are started, so the
                                                                  // filter sees the dials from the local scan held at
                                                                  // this moment; position 0 selects the enabled
                                                                  // filter.
                                                                  this.updateEmptyMessage(this.checkedPosition == 0);
                                                                  // Needed because updateEmptyMessage builds a new
                                                                  // visibleDials list without passing it to the
                                                                  // adapter.
                                                                  adapter.setItems(this.visibleDials);
                                                               } else {
                                                                  // Setup state: the overlay is hidden and the view
                                                                  // read from binding.root is shown, the reverse of
                                                                  // the signed-in branch.
                                                                  current = this.binding;
                                                                  View overlayView;
                                                                  if (current != null) {
                                                                     overlayView = (ConstraintLayout)current.overlayView;
                                                                  } else {
                                                                     overlayView = null;
                                                                  }

                                                                  if (overlayView != null) {
                                                                     overlayView.setVisibility(View.GONE);
                                                                  }

                                                                  current = this.binding;
                                                                  View setupView;
                                                                  if (current != null) {
                                                                     setupView = (ConstraintLayout)current.root;
                                                                  } else {
                                                                     setupView = null;
                                                                  }

                                                                  if (setupView != null) {
                                                                     setupView.setVisibility(View.VISIBLE);
                                                                  }

                                                                  // The WatchConfig value is read again here, so its
                                                                  // enabled flag and text come from the state at this
                                                                  // point in F.
                                                                  Object config = state.value;
                                                                  TextView chartView;
                                                                  String statusText;
                                                                  // The enabled flag of the current WatchConfig
                                                                  // chooses what is shown. When enabled, the username
                                                                  // row is shown and the config text (the watch address)
                                                                  // is its info text. Otherwise the row is hidden and
                                                                  // the connect_watch prompt is shown.
                                                                  if (((WatchConfig)config).enabled) {
                                                                     current = this.binding;
                                                                     View scrollContainer;
                                                                     if (current != null) {
                                                                        scrollContainer = (ConstraintLayout)current.listView;
                                                                     } else {
                                                                        scrollContainer = null;
                                                                     }

                                                                     if (scrollContainer != null) {
                                                                        scrollContainer.setVisibility(View.VISIBLE);
                                                                     }

                                                                     current = this.binding;
                                                                     if (current != null) {
                                                                        chartView = (TextView)current.donutView;
                                                                     } else {
                                                                        chartView = null;
                                                                     }

                                                                     // A missing donutView only skips setting the text;
                                                                     // root is returned just as at the end of F.
                                                                     if (chartView == null) {
                                                                        return root;
                                                                     }

                                                                     // String.valueOf turns a null text into the string
                                                                     // "null" rather than failing.
                                                                     statusText = String.valueOf(((WatchConfig)config).text);
                                                                  } else {
                                                                     current = this.binding;
                                                                     View scrollContainer;
                                                                     if (current != null) {
                                                                        scrollContainer = (ConstraintLayout)current.listView;
                                                                     } else {
                                                                        scrollContainer = null;
                                                                     }

                                                                     if (scrollContainer != null) {
                                                                        scrollContainer.setVisibility(View.GONE);
                                                                     }

                                                                     current = this.binding;
                                                                     if (current != null) {
                                                                        chartView = (TextView)current.donutView;
                                                                     } else {
                                                                        chartView = null;
                                                                     }

                                                                     if (chartView == null) {
                                                                        return root;
                                                                     }

                                                                     // The same text view shows either the config text or
                                                                     // this prompt, depending on the enabled flag.
                                                                     statusText = this.w(R.string.connect_watch);
                                                                  }

                                                                  // Reached only in the setup branch, after one of the
                                                                  // two cases above has set statusText.
                                                                  chartView.setText(statusText);
                                                               }

                                                               // Returned on every successful path, including both
                                                               // early returns in the setup branch.
                                                               return root;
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
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returns null; id still holds that view's id, so the message
      // names the missing resource.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   /**
    * Sets w0 to true and drops the binding. After this, the null checks on binding in F and
    * updateEmptyMessage skip every view update, so callbacks that still hold this fragment change
    * no views.
    */
   @Override
   public final void H() {
      // Set before the binding is released.
      this.w0 = true;
      this.binding = null;
   }

   /**
    * Rebuilds visibleDials from dials and sets the empty-state text. With showPublished true it
    * keeps dials whose enabled (visible) flag is set; otherwise it keeps only those whose flagged
    * (premium) is Boolean.TRUE, so a null premium counts as not premium. For example, flags
    * visible=[true,false,true] with premium=[null,TRUE,FALSE] give two dials for true and one for
    * false. The adapter is not updated here, so callers must pass visibleDials to it afterwards.
    */
   public final void updateEmptyMessage(boolean showPublished) {
      // Reads the current contents of dials, so the result includes only the entries present when
      // this method is called.
      Iterable<DeveloperDialImage> list = this.dials;
      ArrayList<DeveloperDialImage> filtered;
      // Both branches build a new list instead of filtering in place, leaving dials unchanged for
      // the other toggle position.
      if (showPublished) {
         filtered = new ArrayList<>();
         for (DeveloperDialImage element : list) {
            if (element.enabled) {
               filtered.add(element);
            }
         }
      } else {
         filtered = new ArrayList<>();
         for (DeveloperDialImage element : list) {
            // Boolean.TRUE.equals handles a null flagged without unboxing, so a null never throws
            // here.
            if (Boolean.TRUE.equals(element.flagged)) {
               filtered.add(element);
            }
         }
      }

      // Stored before the empty check, so an empty result still replaces the old list.
      this.visibleDials = filtered;
      TextView emptyView = null;
      int messageId;
      if (showPublished) {
         // A non-empty result returns without touching the text view, so any text set earlier is
         // left as it is.
         if (!filtered.isEmpty()) {
            return;
         }

         HomeBinding current = this.binding;
         if (current != null) {
            emptyView = (TextView)current.emptyView;
         }

         if (emptyView == null) {
            return;
         }

         // The empty message for showPublished true is no_dials_off.
         messageId = R.string.no_dials_off;
      } else {
         if (!filtered.isEmpty()) {
            return;
         }

         HomeBinding current = this.binding;
         if (current != null) {
            emptyView = (TextView)current.emptyView;
         }

         if (emptyView == null) {
            return;
         }

         // The empty message for showPublished false is no_dials_on.
         messageId = R.string.no_dials_on;
      }

      // Reached only when the filtered list is empty and the binding and its text view exist.
      emptyView.setText(this.w(messageId));
   }
}
