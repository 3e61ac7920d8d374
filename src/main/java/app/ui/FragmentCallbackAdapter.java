/*
 * Routes two-argument callbacks from lists and adapters to the fragment or service that handles
 * them, choosing the handler by an integer kind fixed at construction. The constructor resolves an
 * owner class, function name and JVM signature for that kind and passes them to the superclass.
 * invoke switches on the same kind, casts the object read from field b to the matching type and
 * runs the action, often building a dialog whose listeners share holder objects. Several branches
 * read and write static fields of ContactsFragment, IconsFragment and UploadFragment, so their
 * effects outlast one call. Any throwable raised inside invoke leaves it unchanged through
 * sneakyThrow.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.AboutFragment;
import com.cyrevia.chronos.fragments.BackupFragment;
import com.cyrevia.chronos.fragments.ContactsFragment;
import com.cyrevia.chronos.fragments.DashboardFragment;
import com.cyrevia.chronos.fragments.DialsFragment;
import com.cyrevia.chronos.fragments.IconsFragment;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch;

import app.adapters.ContactAdapter;
import app.binding.ScreenFactory;
import app.ble.WearfitBleManager;
import app.chronos.support.DbHandler;
import app.listeners.CancelClickListener;
import app.listeners.ConfirmClickListener;
import app.state.ActionState;
import prefs.PrefsUtil;
import app.watchface.AlarmData;
import app.watchface.BinaryFace;
import app.watchface.DialsInfo;
import app.watchface.FileContent;
import app.watchface.ResultHolder;
import app.watchface.UploadItem;
import app.watchface.WatchFaceInfo;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Also implements the two-argument function interface, so an instance can be passed wherever a
 * (first, second) callback returning Unit is expected; invoke returns Unit.INSTANCE whenever no
 * throwable escapes.
 */
public final class FragmentCallbackAdapter extends be.f_2 implements Function2 {
   /**
    * Selects the handler: 1 backup, 2 contacts, 3 dashboard, 4 dials, 5 icons, 6 reminders, 7 to 9
    * the upload screen and 10 progress in the foreground service. Kind 0 and any value past 10
    * resolve to AboutFragment metadata, but in invoke, values past 10 fall to the progress branch
    * instead.
    */
   public final int kind;

   // Binds the function reference matching the given callback kind
   public FragmentCallbackAdapter(Object receiver, int kind) {
      // The three helpers must agree for every kind, because the superclass receives the owner
      // class, function name and signature together as one description of the bound method, with
      // arity 2.
      super(2, receiver, owner(kind), functionName(kind), signature(kind));
      this.kind = kind;
   }

   /**
    * Kinds 7, 8 and 9 share UploadFragment as owner, and the default branch covers kind 0 and
    * every unlisted value.
    */
   private static Class<?> owner(int kind) {
      Class result;
      resolved: {
         switch (kind) {
            case 1:
               result = BackupFragment.class;
               break resolved;
            case 2:
               result = ContactsFragment.class;
               break resolved;
            case 3:
               result = DashboardFragment.class;
               break resolved;
            case 4:
               result = DialsFragment.class;
               break resolved;
            case 5:
               result = IconsFragment.class;
               break resolved;
            case 6:
               result = ReminderFragment.class;
               break resolved;
            case 7:
            case 8:
            case 9:
               result = UploadFragment.class;
               break resolved;
            case 10:
               result = ForegroundService.class;
               break resolved;
            default:
               result = AboutFragment.class;
         }
      }

      return result;
   }

   /**
    * Kinds 3 and 8 both resolve to clickOnline, but on different owner classes; kind 0 and
    * unlisted values give supporterClick.
    */
   private static String functionName(int kind) {
      String result;
      resolved: {
         switch (kind) {
            case 1:
               result = "onClick";
               break resolved;
            case 2:
               result = "click";
               break resolved;
            case 3:
               result = "clickOnline";
               break resolved;
            case 4:
               result = "dialAction";
               break resolved;
            case 5:
               result = "onIconsClicked";
               break resolved;
            case 6:
               result = "alarmClicked";
               break resolved;
            case 7:
               result = "clickBinaryFace";
               break resolved;
            case 8:
               result = "clickOnline";
               break resolved;
            case 9:
               result = "clickZipFace";
               break resolved;
            case 10:
               result = "onProgress";
               break resolved;
            default:
               result = "supporterClick";
         }
      }

      return result;
   }

   private static String signature(int kind) {
      String result;
      resolved: {
         switch (kind) {
            case 1:
               result = "onClick(ILandroidx/documentfile/provider/DocumentFile;)V";
               break resolved;
            case 2:
               result = "click(II)V";
               break resolved;
            case 3:
               result = "clickOnline(ILcom/cyrevia/chronos/models/OnlineFace;)V";
               break resolved;
            case 4:
               result = "dialAction(Lcom/cyrevia/chronos/models/DialsInfo;I)V";
               break resolved;
            case 5:
               result = "onIconsClicked(Lcom/cyrevia/chronos/models/IconsData;I)V";
               break resolved;
            case 6:
               result = "alarmClicked(ILcom/cyrevia/chronos/models/AlarmData;)V";
               break resolved;
            case 7:
               result = "clickBinaryFace(ILcom/cyrevia/chronos/models/BinaryFace;)V";
               break resolved;
            case 8:
               result = "clickOnline(ILcom/cyrevia/chronos/models/OnlineFace;)V";
               break resolved;
            case 9:
               result = "clickZipFace(ILcom/cyrevia/chronos/models/ZipFace;)V";
               break resolved;
            case 10:
               result = "onProgress(ILandroid/content/Context;)V";
               break resolved;
            default:
               result = "supporterClick(ILjava/lang/String;)V";
         }
      }

      return result;
   }

   /**
    * Serves kinds 3 and 8 of invoke. For kind 3 the target is a DashboardFragment: the face name
    * and tab 2 are written to static fields of UploadFragment, together with the fromDashboard
    * flag, before the navigation call. Any other kind treats the target as UploadFragment and
    * calls clickOnline with the same position and face.
    */
   public final void onItemClicked(int position, UploadItem face) {
      Object target = this.b;
      switch (this.kind) {
         case 3: {
            DashboardFragment dashboardFragment = (DashboardFragment) target;
            UploadFragment.fromDashboard = true;
            UploadFragment.pendingFace = face.name;
            UploadFragment.selectedTab = 2;
            // No argument bundle is passed to navigate, so the static fields set just above are
            // the only values this path hands to the upload screen.
            nav.NavHelper.controller(dashboardFragment.W()).navigate(R.id.navigation_upload, null);
            return;
         }
         default: {
            UploadFragment uploadFragment = (UploadFragment) target;
            uploadFragment.clickOnline(position, face);
            return;
         }
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      try {
         Unit unit = Unit.INSTANCE;
         // Field b comes from the superclass; each branch casts it to the handler type its kind
         // needs.
         Object target = this.b;
         switch (this.kind) {
            case 0:
               // supporterClick has no effect
               break;
            case 1: {
               // Position and document are passed straight to BackupFragment.onClick, which holds
               // all of this kind's behaviour.
               int position = ((Number) first).intValue();
               c2.a_2 document = (c2.a_2) second;
               BackupFragment backupFragment = (BackupFragment) target;
               backupFragment.onClick(position, document);
               break;
            }
            case 2: {
               int position = ((Number) first).intValue();
               int action = ((Number) second).intValue();
               ContactsFragment contactsFragment = (ContactsFragment) target;
               ContactAdapter adapter = contactsFragment.adapter;
               // Action 0 marks the clicked row as the SOS contact and action 1 deletes that row;
               // any other action value does nothing.
               switch (action) {
                  case 0:
                     // The index goes both into the static field and into preferences under
                     // sos_contact, and the adapter is refreshed with the same list and index.
                     ContactsFragment.sosContact = position;
                     SharedPreferences.Editor editor = PrefsUtil.getPrefs(contactsFragment.X()).edit();
                     editor.putInt("sos_contact", ContactsFragment.sosContact);
                     editor.apply();
                     adapter.setContacts(ContactsFragment.contacts, ContactsFragment.sosContact);
                     break;
                  case 1:
                     // Removal and the database save happen before the SOS index check, so the
                     // check sees the shortened list. With three contacts and SOS index 2,
                     // deleting any row leaves size 2, and 2 >= 2 resets the index to 0. An
                     // out-of-range position makes remove throw before anything is saved.
                     ContactsFragment.contacts.remove(position);
                     DbHandler dbHandler = contactsFragment.dbHandler;
                     dbHandler.saveContacts(ContactsFragment.contacts);
                     if (ContactsFragment.sosContact >= ContactsFragment.contacts.size()) {
                        ContactsFragment.sosContact = 0;
                     }

                     adapter.setContacts(ContactsFragment.contacts, ContactsFragment.sosContact);
                     // The layout is looked up only when binding is non-null; otherwise the
                     // visibility step is skipped.
                     ScreenFactory binding = contactsFragment.binding;
                     LinearLayout emptyLayout = null;
                     if (binding != null) {
                        emptyLayout = (LinearLayout) binding.getContextProvider();
                     }

                     if (emptyLayout != null) {
                        emptyLayout.setVisibility(View.VISIBLE);
                     }
                     break;
                  default:
               }
               break;
            }
            case 3:
               // Kind 3 goes through onItemClicked, which takes its dashboard branch and
               // navigates.
               this.onItemClicked(((Number) first).intValue(), (UploadItem) second);
               break;
            case 4: {
               // Only action 0 does anything: it builds a removal confirmation titled with the
               // dial's title. dialogRef is created empty and handed to both button listeners. Its
               // a field receives the dialog only after builder.e() returns, so the listeners
               // reach the dialog through this shared holder.
               DialsInfo dial = (DialsInfo) first;
               int action = ((Number) second).intValue();
               DialsFragment dialsFragment = (DialsFragment) target;
               n6.o_2.r(new Object[0]);
               if (action == 0) {
                  h.k_2 builder = new h.k_2(dialsFragment.X());
                  be.o_2 dialogRef = new be.o_2();
                  View view = dialsFragment.s().inflate(R.layout.dialog_actions, null);
                  builder.j(dial.title);
                  builder.h(dialsFragment.w(R.string.remove_alert));
                  LinearLayout saveButton = (LinearLayout) view.findViewById(R.id.saveButton);
                  LinearLayout cancelButton = (LinearLayout) view.findViewById(R.id.cancelButton);
                  ((TextView) saveButton.findViewById(R.id.acceptText)).setText(dialsFragment.w(R.string.yes));
                  saveButton.setOnClickListener(new ConfirmClickListener(dialogRef, dialsFragment, dial, 8));
                  cancelButton.setOnClickListener(new CancelClickListener(11, dialogRef));
                  builder.k(view);
                  Dialog dialog = builder.e();
                  dialogRef.a = dialog;
                  Window window = dialog.getWindow();
                  if (window != null) {
                     // The popup background is applied only when the dialog has a window; show is
                     // called either way.
                     window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                  }

                  ((h.l_2) dialogRef.a).show();
               }
               break;
            }
            case 5: {
               // Action 0 connects with the icon's name and id through a new ForegroundService
               // instance and shows a short toast when connectWatch returns false. Action 1 copies
               // the enabled flag into the static list. Other actions do nothing.
               WatchFaceInfo icon = (WatchFaceInfo) first;
               int action = ((Number) second).intValue();
               IconsFragment iconsFragment = (IconsFragment) target;
               switch (action) {
                  case 0:
                     ForegroundService service = new ForegroundService();
                     String name = icon.name;
                     int id = icon.id;
                     if (!service.connectWatch(iconsFragment.X(), name, id)) {
                        Toast.makeText(iconsFragment.X(), R.string.not_connect, 0).show();
                     }
                     break;
                  case 1:
                     // The loop finds the first entry of allIcons with the clicked icon's id, then
                     // writes the clicked icon's enabled flag onto it. For example, a click on an
                     // icon with id 7 and enabled false disables the list entry with id 7. When no
                     // id matches, allIcons is left untouched.
                     ArrayList icons = IconsFragment.allIcons;
                     Object match = null;
                     for (Object item : icons) {
                        if (((WatchFaceInfo) item).id == icon.id) {
                           match = item;
                           break;
                        }
                     }

                     WatchFaceInfo found = (WatchFaceInfo) match;
                     if (found != null) {
                        int index = icons.indexOf(found);
                        if (index == -1) {
                           break;
                        }

                        ((WatchFaceInfo) icons.get(index)).enabled = icon.enabled;
                        Objects.toString(icons.get(index));
                        n6.o_2.r(new Object[0]);
                     }
               }
               break;
            }
            case 6: {
               // Action 0 opens the edit dialog and action 1 sends and saves the alarm. The two
               // checks are separate ifs, and any other action value does nothing.
               int action = ((Number) first).intValue();
               AlarmData alarm = (AlarmData) second;
               ReminderFragment reminderFragment = (ReminderFragment) target;
               int repeat = alarm.repeat;
               if (action == 0) {
                  AlertDialog.Builder builder = new AlertDialog.Builder(reminderFragment.X());
                  be.o_2 dialogRef = new be.o_2();
                  builder.setTitle(reminderFragment.w(R.string.alarm) + " " + (alarm.id + 1));
                  // Hour and minute are held in objects rather than plain locals, so the same
                  // instances can be handed to both the time click listener and the save listener
                  // below.
                  be.m_2 hour = new be.m_2();
                  hour.a = alarm.hour;
                  be.m_2 minute = new be.m_2();
                  minute.a = alarm.minute;
                  LayoutInflater inflater = reminderFragment.s();
                  View view = inflater.inflate(R.layout.alarm_edit, null);
                  TextView alarmTime = (TextView) view.findViewById(R.id.alarmTime);
                  LabeledSwitch enableSwitch = (LabeledSwitch) view.findViewById(R.id.enableSwitch);
                  MultipleToggleSwitch week = (MultipleToggleSwitch) view.findViewById(R.id.week);
                  Spinner repeatSpinner = (Spinner) view.findViewById(R.id.alarmRepeat);
                  // Repeat codes map to spinner positions: 128 to 0, 127 (all seven bits tested
                  // below) to 1, and 31 (the lowest five bits) to 2. Any other value selects
                  // position 3 and shows the weekday toggles.
                  switch (repeat) {
                     case 31:
                        repeatSpinner.setSelection(2, true);
                        break;
                     case 127:
                        repeatSpinner.setSelection(1, true);
                        break;
                     case 128:
                        repeatSpinner.setSelection(0, true);
                        break;
                     default:
                        repeatSpinner.setSelection(3, true);
                        // Each bit of the repeat mask selects one weekday toggle
                        ArrayList<Integer> days = new ArrayList<>();
                        week.setVisibility(View.VISIBLE);
                        // Bit 64 maps to toggle 0, then 32 to 6, 16 to 5, 8 to 4, 4 to 3, 2 to 2
                        // and 1 to 1. For repeat 65 (64 + 1) the first and last checks pass,
                        // giving days [0, 1], so toggles 0 and 1 are checked.
                        if (repeat / 64 == 1) {
                           days.add(0);
                        }

                        if (repeat % 64 / 32 == 1) {
                           days.add(6);
                        }

                        if (repeat % 64 % 32 / 16 == 1) {
                           days.add(5);
                        }

                        if (repeat % 64 % 32 % 16 / 8 == 1) {
                           days.add(4);
                        }

                        if (repeat % 64 % 32 % 16 % 8 / 4 == 1) {
                           days.add(3);
                        }

                        if (repeat % 64 % 32 % 16 % 8 % 4 / 2 == 1) {
                           days.add(2);
                        }

                        if (repeat % 64 % 32 % 16 % 8 % 4 % 2 / 1 == 1) {
                           days.add(1);
                        }

                        week.setCheckedPositions(days);
                  }

                  enableSwitch.setOn(alarm.enabled);
                  // Both values are zero-padded to two digits, so hour 7 and minute 5 show as
                  // 07:05.
                  String time = String.format("%02d:%02d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(hour.a), Integer.valueOf(minute.a)}, 2));
                  alarmTime.setText(time);
                  alarmTime.setOnClickListener(new SettingsClickListener(reminderFragment, alarm, hour, minute, alarmTime, 0));
                  repeatSpinner.setOnItemSelectedListener(new ItemSelectionListener(1, reminderFragment, week));
                  builder.setView(view);
                  LinearLayout saveButton = (LinearLayout) view.findViewById(R.id.saveButton);
                  // The save listener receives the spinner, toggles, switch, time holders and
                  // dialogRef themselves, not the values shown at this point.
                  saveButton.setOnClickListener(new ReminderSaveListener(repeatSpinner, week, reminderFragment, alarm, enableSwitch, hour, minute, dialogRef));
                  ((LinearLayout) view.findViewById(R.id.cancelButton))
                        .setOnClickListener(new CancelClickListener(18, dialogRef));
                  Dialog dialog = builder.create();
                  // As in the dials branch, dialogRef.a is filled after create and before show, so
                  // every listener given dialogRef sees the same dialog.
                  dialogRef.a = dialog;
                  Window window = dialog.getWindow();
                  if (window != null) {
                     window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                  }

                  ((AlertDialog) dialogRef.a).show();
               }

               if (action == 1) {
                  // The DbHandler is created only for this action. The alarm passed to sendAlarm
                  // and updateAlarm is the object received as the second argument.
                  DbHandler dbHandler = new DbHandler(reminderFragment.X());
                  // The alarm is sent first; saving is refused only when repeat is 128 and the
                  // send fails. Any other repeat value is saved without that check.
                  if (new ForegroundService().sendAlarm(alarm) || repeat != 128) {
                     dbHandler.updateAlarm(alarm);
                  } else {
                     Toast.makeText(reminderFragment.X(), R.string.connect_set, 1).show();
                  }
               }
               break;
            }
            case 7: {
               // Only action 0 acts: it logs watchface_view_local and builds the local face
               // dialog. step starts at -1 and is one ActionState instance given to most of the
               // listeners below, so a change any of them makes to it is seen by the rest.
               int action = ((Number) first).intValue();
               BinaryFace face = (BinaryFace) second;
               UploadFragment uploadFragment = (UploadFragment) target;
               Context context = uploadFragment.X();
               if (action == 0) {
                  FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                  analytics.logEvent("watchface_view_local", new Bundle());
                  ActionState step = new ActionState();
                  step.value = -1;
                  h.k_2 builder = new h.k_2(context);
                  View view = uploadFragment.s().inflate(R.layout.binary_face_dialog, null);
                  ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                  TextView textSize = (TextView) view.findViewById(R.id.textSize);
                  LinearLayout uploadButton = (LinearLayout) view.findViewById(R.id.uploadButton);
                  LinearLayout extractButton = (LinearLayout) view.findViewById(R.id.extractButton);
                  LinearLayout editButton = (LinearLayout) view.findViewById(R.id.editButton);
                  LinearLayout scheduleButton = (LinearLayout) view.findViewById(R.id.scheduleButton);
                  LinearLayout deleteButton = (LinearLayout) view.findViewById(R.id.deleteButton);
                  LinearLayout refreshButton = (LinearLayout) view.findViewById(R.id.refreshButton);
                  LinearLayout closeButton = (LinearLayout) view.findViewById(R.id.closeButton);
                  TextView infoText = (TextView) view.findViewById(R.id.infoText);
                  LinearLayout viewButton = (LinearLayout) view.findViewById(R.id.viewButton);
                  LinearLayout cancelButton = (LinearLayout) view.findViewById(R.id.cancelButton);
                  LinearLayout saveButton = (LinearLayout) view.findViewById(R.id.saveButton);
                  MultipleToggleSwitch daySelect = (MultipleToggleSwitch) view.findViewById(R.id.daySelect);
                  TextView acceptText = (TextView) saveButton.findViewById(R.id.acceptText);
                  acceptText.setText(uploadFragment.w(R.string.yes));
                  LinearLayout actionLayout = (LinearLayout) view.findViewById(R.id.actionLayout);
                  LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.infoLayout);
                  TextView actionText = (TextView) view.findViewById(R.id.actionText);
                  builder.j(face.title());
                  textSize.setText(face.summary());
                  // The schedule button shows only when dialBinInstalled is set; visibility values
                  // 0 and 8 are VISIBLE and GONE.
                  scheduleButton.setVisibility(uploadFragment.dialBinInstalled ? 0 : 8);

                  // The face is only usable when its little-endian header value is below 100
                  byte[] bytes = face.readBytes(context);
                  boolean supported;
                  // At least five bytes are required, and bytes 0 to 3 are read unsigned with byte
                  // 0 lowest. A header of 0x10 0x00 0x00 0x00 gives 16, which counts as supported;
                  // a null or shorter array counts as unsupported.
                  if (bytes != null && bytes.length > 4) {
                     int high = (bytes[2] & 0xff) * 256 * 256 + (bytes[3] & 0xff) * 256 * 256 * 256;
                     supported = (bytes[1] & 0xff) * 256 + high + (bytes[0] & 0xff) < 100;
                  } else {
                     supported = false;
                  }

                  // Unsupported faces lose the extract and edit buttons and get binary_warn
                  // appended to the summary. The same flag is passed to the upload listener below.
                  if (!supported) {
                     extractButton.setVisibility(View.GONE);
                     editButton.setVisibility(View.GONE);
                     textSize.setText(face.summary() + "\n" + uploadFragment.w(R.string.binary_warn));
                  }

                  Bitmap preview = face.preview;
                  if (preview != null) {
                     // With newVersion above 51, square previews get drawable.b() and all others
                     // c(20.0F); older versions always get c(20.0F).
                     Bitmap bitmap = Bitmap.createBitmap(preview);
                     Resources resources = context.getResources();
                     i1.h_2 drawable = new i1.g_2(resources, bitmap);
                     if (UploadFragment.newVersion > 51) {
                        if (face.preview.getWidth() == face.preview.getHeight()) {
                           drawable.b();
                        } else {
                           drawable.c(20.0F);
                        }
                     } else {
                        drawable.c(20.0F);
                     }

                     imageView.setImageDrawable(drawable);
                  } else {
                     // Without a preview, schedule and refresh are hidden, which overrides the
                     // dialBinInstalled check above.
                     scheduleButton.setVisibility(View.GONE);
                     refreshButton.setVisibility(View.GONE);
                  }

                  uploadButton.setOnClickListener(new UploadActionClickListener(step, infoLayout, actionLayout, daySelect,
                        infoText, context, acceptText, uploadFragment, face, supported, actionText, viewButton));
                  deleteButton.setOnClickListener(new DeleteConfirmClickListener(step, infoLayout, actionLayout, viewButton,
                        daySelect, infoText, context, acceptText, uploadFragment));
                  // The three step listeners share one class and differ only in the last argument:
                  // 0 for schedule, 1 for edit, 2 for refresh.
                  scheduleButton.setOnClickListener(new UploadStepClickListener(step, infoLayout, actionLayout, viewButton,
                        daySelect, infoText, uploadFragment, acceptText, 0));
                  editButton.setOnClickListener(new UploadStepClickListener(step, infoLayout, actionLayout, viewButton,
                        daySelect, infoText, uploadFragment, acceptText, 1));
                  refreshButton.setOnClickListener(new UploadStepClickListener(step, infoLayout, actionLayout, viewButton,
                        daySelect, infoText, uploadFragment, acceptText, 2));
                  extractButton.setOnClickListener(new UploadItemsClickListener(step, infoLayout, actionLayout, viewButton,
                        actionText, uploadFragment, daySelect, context, face, infoText, acceptText));
                  // Close and cancel receive no step: close goes to UploadClickListener2 kind 0,
                  // and cancel receives only the two layouts.
                  closeButton.setOnClickListener(new UploadClickListener2(uploadFragment, 0));
                  cancelButton.setOnClickListener(new UploadLayoutToggle(infoLayout, actionLayout, 0));
                  // The view and save buttons both use ActionClickListener, told apart by kinds 3
                  // and 4.
                  viewButton.setOnClickListener(new ActionClickListener(step, uploadFragment, viewButton, face, context,
                        infoText, 3));
                  saveButton.setOnClickListener(new ActionClickListener(step, context, uploadFragment, face, daySelect,
                        infoText, 4));
                  builder.k(view);
                  (uploadFragment.dialog = builder.e()).setOnDismissListener(new DialogDismissListener(8));
                  Dialog dialog = uploadFragment.dialog;
                  Window window = dialog.getWindow();
                  if (window != null) {
                     window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                  }

                  uploadFragment.dialog.show();
               }
               break;
            }
            case 8:
               // Kind 8 is routed like kind 3, but onItemClicked takes its UploadFragment branch
               // and calls clickOnline.
               this.onItemClicked(((Number) first).intValue(), (UploadItem) second);
               break;
            case 9: {
               // Only action 0 acts. While UploadFragment.uploadOngoing is set, it shows a short
               // upload_ongoing toast and does nothing else.
               int action = ((Number) first).intValue();
               ResultHolder zipFace = (ResultHolder) second;
               UploadFragment uploadFragment = (UploadFragment) target;
               Context context = uploadFragment.X();
               androidx.fragment.app.FragmentActivity activity = uploadFragment.W();
               if (action == 0) {
                  if (UploadFragment.uploadOngoing) {
                     Toast.makeText(context, context.getString(R.string.upload_ongoing), 0).show();
                  } else {
                     w5.g_2 adRequestBuilder = new w5.g_2();
                     r6.c_2.load(context, "ca-app-pub-0000000000000000/0000000000", new w5.h_2(adRequestBuilder),
                           new AdLoadListener(uploadFragment, 1));
                     // The full-screen callback is attached only when rewardedAd is already
                     // non-null at the moment this line runs.
                     r6.c_2 interstitialAd = uploadFragment.rewardedAd;
                     if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new UploadAdCallback(uploadFragment, 1));
                     }

                     FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                     analytics.logEvent("watchface_view_zip", new Bundle());
                     h.k_2 builder = new h.k_2(context);
                     View view = uploadFragment.s().inflate(R.layout.zip_info_dialog, null);
                     TextView textView = (TextView) view.findViewById(R.id.textView);
                     LinearLayout cancelButton = (LinearLayout) view.findViewById(R.id.cancelButton);
                     LinearLayout saveButton = (LinearLayout) view.findViewById(R.id.saveButton);
                     TextView acceptText = (TextView) saveButton.findViewById(R.id.acceptText);
                     acceptText.setText(uploadFragment.w(R.string.upload));
                     // Save starts invisible and becomes visible only through the limit checks
                     // below.
                     saveButton.setVisibility(View.INVISIBLE);
                     c2.a_2 document = zipFace.result;
                     // The title falls back to "--" when there is no document or g() returns null.
                     String name = document != null ? document.g() : null;
                     builder.j(name == null ? "--" : name);

                     // Copy the selected archive into the cache so it can be opened as a ZipFile
                     File zipFile = null;
                     if (document != null) {
                        // Any previous watchface.zip in the cache directory is deleted, then the
                        // file is opened again for writing.
                        File cacheFile = new File(context.getCacheDir(), "watchface.zip");
                        if (cacheFile.exists()) {
                           cacheFile.delete();
                        }

                        FileOutputStream output = new FileOutputStream(cacheFile);
                        // The cast to documents.UriStorageFile throws ClassCastException for any
                        // other document type, and invoke rethrows it.
                        InputStream input = context.getContentResolver().openInputStream(((documents.UriStorageFile) document).c);
                        // When no input stream is returned, zipFile stays null and the entry list
                        // stays empty, and the cache file opened for writing is closed again.
                        if (input != null) {
                           Throwable failure = null;
                           try {
                              // On failure the inner catch passes the copy error to h with output
                              // and rethrows; on success h gets output and null; finally passes
                              // input and any failure to h. So each stream goes through h once on
                              // every path. A failure leaves invoke, and no dialog is shown.
                              try {
                                 kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                              } catch (Throwable copyError) {
                                 q9.k_2.h(output, copyError);
                                 throw copyError;
                              }

                              q9.k_2.h(output, null);
                           } catch (Throwable error) {
                              failure = error;
                              throw error;
                           } finally {
                              q9.k_2.h(input, failure);
                           }

                           // zipFile is set only after the copy finishes without a throw.
                           zipFile = cacheFile;
                        } else {
                           output.close();
                        }
                     }

                     ArrayList<FileContent> entries = new ArrayList<>();
                     if (zipFile != null) {
                        // Every non-directory entry is read fully into memory, with a slash added
                        // in front of its name, so ex/resource/clock_bg.bin becomes
                        // /ex/resource/clock_bg.bin. Any exception is printed, and the entries
                        // read up to that point are kept.
                        try (ZipFile archive = new ZipFile(zipFile)) {
                           Enumeration enumeration = archive.entries();
                           while (enumeration.hasMoreElements()) {
                              ZipEntry entry = (ZipEntry) enumeration.nextElement();
                              if (!entry.isDirectory()) {
                                 String path = "/" + entry.getName();
                                 byte[] content;
                                 try (InputStream entryStream = archive.getInputStream(entry)) {
                                    content = kotlin.io.ByteStreamsKt.readBytes(entryStream);
                                 }
                                 entries.add(new FileContent(path, content));
                              }
                           }

                           archive.close();
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                     }

                     // 2: complete watch face package, 1: background only, 0: unsupported
                     boolean knownLayout = true;
                     // Each path is checked by M0 against three directory strings. A single entry
                     // failing all three makes the type 0 whatever the rest contain, while an
                     // empty list keeps knownLayout true.
                     for (FileContent entry : entries) {
                        if (!ie.m_2.M0(entry.path, "/ex/resource/", false)
                              && !ie.m_2.M0(entry.path, "/ex/installer_wf/", false)
                              && !ie.m_2.M0(entry.path, "/dyn/dynamic_app/watchface/", false)) {
                           knownLayout = false;
                           break;
                        }
                     }

                     int zipType;
                     if (knownLayout) {
                        // Type 2 needs, for each of .dsc, .so and .bin, at least one path that m0
                        // matches, plus more than four entries. Five entries with one of each
                        // extension qualify; the three such files alone fail the size check.
                        String[] extensions = {".dsc", ".so", ".bin"};
                        LinkedHashSet<String> requiredExtensions = new LinkedHashSet<>(df.a_2.X(3));
                        for (int i = 0; i < 3; i++) {
                           requiredExtensions.add(extensions[i]);
                        }

                        boolean hasAllExtensions = true;
                        for (String extension : requiredExtensions) {
                           boolean found = false;
                           for (FileContent entry : entries) {
                              if (ie.m_2.m0(entry.path, extension, false)) {
                                 found = true;
                                 break;
                              }
                           }

                           if (!found) {
                              hasAllExtensions = false;
                              break;
                           }
                        }

                        boolean manyEntries = entries.size() > 4;
                        if (hasAllExtensions && manyEntries) {
                           zipType = 2;
                        } else {
                           // Otherwise exactly one entry at /ex/resource/clock_bg.bin gives type
                           // 1, and none or two such entries give 0, so an empty archive ends as
                           // type 0. The overflow check fires only if the count wraps past
                           // Integer.MAX_VALUE.
                           int backgroundCount = 0;
                           for (FileContent entry : entries) {
                              if (Intrinsics.areEqual(entry.path, "/ex/resource/clock_bg.bin") && ++backgroundCount < 0) {
                                 throw new ArithmeticException("Count overflow has happened.");
                              }
                           }

                           if (backgroundCount == 1) {
                              zipType = 1;
                           } else {
                              zipType = 0;
                           }
                        }
                     } else {
                        zipType = 0;
                     }

                     n6.o_2.r(new Object[0]);
                     String info;
                     // Only type 2 shows zip_file_info, with the template, the marker string and
                     // the entry count passed to F0. Types 0 and 1 show zip_info_failed, and
                     // server_check is appended in both cases.
                     if (zipType == 2) {
                        String template = context.getString(R.string.zip_file_info);
                        info = ie.m_2.F0(template, "581360", String.valueOf(entries.size()));
                     } else {
                        info = context.getString(R.string.zip_info_failed);
                     }

                     textView.setText(info + "\n" + context.getString(R.string.server_check));
                     // Calendar field 6 is DAY_OF_YEAR. A stored date_zip that differs from today
                     // resets the count to 0 for this dialog only; nothing is written back to
                     // preferences here.
                     int today = Calendar.getInstance().get(6);
                     be.m_2 limit = new be.m_2();
                     limit.a = uploadFragment.getPreferences().getInt("limit_zip", 10);
                     be.m_2 count = new be.m_2();
                     count.a = uploadFragment.getPreferences().getInt("count_zip", 0);
                     if (today != uploadFragment.getPreferences().getInt("date_zip", 0)) {
                        count.a = 0;
                     }

                     // Missing keys give limit 10 and count 0. A negative limit shows unlimited.
                     // Below the limit, the remaining count is shown, so limit 10 and count 3 show
                     // 7. At or over the limit, daily_limit appears and the accept label becomes
                     // watch_ad. In every branch save appears only with non-null binding,
                     // WearfitBleManager.connecting true and type 2.
                     int dailyLimit = limit.a;
                     if (dailyLimit < 0) {
                        if (uploadFragment.binding != null) {
                           textView.setText(info + "\n" + context.getString(R.string.unlimited));
                           if (WearfitBleManager.connecting && zipType == 2) {
                              saveButton.setVisibility(View.VISIBLE);
                           }
                        }
                     } else if (count.a < dailyLimit) {
                        if (uploadFragment.binding != null) {
                           String template = context.getString(R.string.upload_limit);
                           textView.setText(info + "\n"
                                 + ie.m_2.F0(template, "581360", String.valueOf(limit.a - count.a)));
                           if (WearfitBleManager.connecting && zipType == 2) {
                              saveButton.setVisibility(View.VISIBLE);
                           }
                        }
                     } else if (uploadFragment.binding != null) {
                        textView.setText(info + "\n" + context.getString(R.string.daily_limit));
                        acceptText.setText(uploadFragment.w(R.string.watch_ad));
                        if (WearfitBleManager.connecting && zipType == 2) {
                           saveButton.setVisibility(View.VISIBLE);
                        }
                     }

                     // The save listener receives the limit and count holders, the parsed entries,
                     // zipType and today exactly as computed above; cancel goes to
                     // UploadClickListener2 kind 2.
                     saveButton.setOnClickListener(new UploadClickListener3(limit, count, entries, uploadFragment, context,
                           zipType, today, activity, acceptText));
                     cancelButton.setOnClickListener(new UploadClickListener2(uploadFragment, 2));
                     builder.k(view);
                     (uploadFragment.dialog = builder.e()).setOnDismissListener(new DialogDismissListener(9));
                     Dialog dialog = uploadFragment.dialog;
                     Window window = dialog.getWindow();
                     if (window != null) {
                        window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                     }

                     uploadFragment.dialog.show();
                  }
               }
               break;
            }
            default: {
               // Reached by kind 10 and by any kind past 10: the progress value and context are
               // forwarded to the static ForegroundService.onProgress.
               int progress = ((Number) first).intValue();
               Context context = (Context) second;
               ForegroundService.onProgress(context, progress);
            }
         }

         // Unit is returned for every kind, including kind 0 and actions that do nothing.
         return unit;
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so the throw statement here never runs; the original
         // throwable, checked or not, leaves invoke unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them, as the Kotlin caller expects
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T has no effect at runtime, so the exact throwable received is the one thrown.
      throw (T) thrown;
   }
}
