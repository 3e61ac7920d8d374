/*
 * A single Function1 with two uses, chosen by which constructor built it. Kind 0 takes an
 * HttpResult for a DeveloperFragment and posts a success or failure task to the activity's UI
 * thread. Kind 1 takes a ga.a_2 snapshot. When its b() check passes, it builds an UploadItem from
 * the snapshot's fields, stores it in infoHolder, makes three layouts visible and prints a
 * summary. Otherwise it calls c() on the reference and lets ItemInfoUpdater handle that Task's
 * success. The Object fields hold different types per kind, so each branch casts them back.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import app.converters.HttpResult;
import p1.Dimension;
import handlers.ItemInfoUpdater;
import kotlin.jvm.functions.Function1;
import app.chronos.callbacks.FailureLogger;
import app.chronos.callbacks.SuccessCallbackAdapter;
import app.logging.Logger2;
import app.watchface.DeveloperDialImage;
import app.watchface.UploadItem;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

public final class DeveloperResultHandler extends Lambda implements Function1 {
   /**
    * Set to 0 or 1 by the constructor used. invoke switches on it, and anything other than 0 takes
    * the snapshot path.
    */
   public final int kind;
   public final be.o_2 infoHolder;
   /**
    * Kind 0 keeps the fragment, the result holder, the dial image and the context in sectionOne,
    * sectionTwo, sectionThree and extra. Kind 1 keeps three LinearLayouts and the reference there.
    */
   public final Object sectionOne;
   public final Object sectionTwo;
   public final Object sectionThree;
   public final TextView statusView;
   public final Object extra;

   /**
    * Kind 0 constructor. The stored order differs from the parameter order: resultHolder goes into
    * sectionTwo and dialImage into sectionThree.
    */
   public DeveloperResultHandler(DeveloperFragment fragment, be.o_2 infoHolder, DeveloperDialImage dialImage, Context context, TextView statusView, be.o_2 resultHolder) {
      super(1);
      this.kind = 0;
      this.sectionOne = fragment;
      this.infoHolder = infoHolder;
      this.sectionThree = dialImage;
      this.extra = context;
      this.statusView = statusView;
      this.sectionTwo = resultHolder;
   }

   /**
    * Kind 1 constructor. Each layout goes into the field of the same name, and the reference goes
    * into extra.
    */
   public DeveloperResultHandler(be.o_2 infoHolder, LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree, TextView statusView, ga.d_2 reference) {
      super(1);
      this.kind = 1;
      this.infoHolder = infoHolder;
      this.sectionOne = sectionOne;
      this.sectionTwo = sectionTwo;
      this.sectionThree = sectionThree;
      this.statusView = statusView;
      this.extra = reference;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            HttpResult response = (HttpResult)value;
            Objects.toString(response);
            Logger2.log(new Object[0]);
            Runnable uiTask;
            // A null result goes to ConfigUploadFailTask with 1 as its last argument. A non-null
            // result is split by status code.
            if (response != null) {
               ResponseBody body = (ResponseBody)response.body;
               // The body is read as text here, which consumes the OkHttp stream.
               if (body != null) {
                  kotlin.io.TextStreamsKt.readText(body.charStream());
               }

               Logger2.log();
               // Only status 200 counts as success. Any other code, such as 201 or 404, builds
               // ConfigUploadFailTask with 0.
               if (response.raw.code == 200) {
                  DeveloperFragment fragment = (DeveloperFragment)this.sectionOne;
                  Activity activity = fragment.getActivity();
                  // Without an attached activity nothing is shown and the result is dropped, the
                  // same as in the other two branches.
                  if (activity == null) {
                     return unit;
                  }

                  be.o_2 infoHolder = this.infoHolder;
                  DeveloperDialImage developerDialImage = (DeveloperDialImage)this.sectionThree;
                  Context context = (Context)this.extra;
                  TextView statusView = this.statusView;
                  be.o_2 resultHolder = (be.o_2)this.sectionTwo;
                  // The success task receives all the kind-0 state, cast back from the shared
                  // Object fields.
                  uiTask = new ConfigUploadTask(fragment, infoHolder, developerDialImage, context, statusView, resultHolder);
                  activity.runOnUiThread(uiTask);
               } else {
                  DeveloperFragment developerFragment = (DeveloperFragment)this.sectionOne;
                  Activity activity = developerFragment.getActivity();
                  if (activity == null) {
                     return unit;
                  }

                  uiTask = new ConfigUploadFailTask(this.statusView, developerFragment, 0);
                  activity.runOnUiThread(uiTask);
               }

               return unit;
            } else {
               DeveloperFragment developerFragment = (DeveloperFragment)this.sectionOne;
               TextView statusView = this.statusView;
               Activity activity = developerFragment.getActivity();
               if (activity == null) {
                  return unit;
               }

               uiTask = new ConfigUploadFailTask(statusView, developerFragment, 1);
               activity.runOnUiThread(uiTask);
               return unit;
            }
         default:
            ga.a_2 snapshot = (ga.a_2)value;
            Logger2.log(new Object[0]);
            if (snapshot.b()) {
               be.o_2 holder = this.infoHolder;
               String name = com.google.android.gms.internal.firebase_auth_api.a_2.i(snapshot, "name");
               String description = com.google.android.gms.internal.firebase_auth_api.a_2.i(snapshot, "description");
               // Each number field goes through its string form and ie.k_2.i0, and a null result
               // becomes 0. For example, width null with height 300 yields Dimension(0, 300, 1).
               Integer parsed = ie.k_2.i0(String.valueOf(snapshot.a("size").d()));
               int size;
               if (parsed != null) {
                  size = parsed.intValue();
               } else {
                  size = 0;
               }

               parsed = ie.k_2.i0(String.valueOf(snapshot.a("width").d()));
               int width;
               if (parsed != null) {
                  width = parsed.intValue();
               } else {
                  width = 0;
               }

               parsed = ie.k_2.i0(String.valueOf(snapshot.a("height").d()));
               int height;
               if (parsed != null) {
                  height = parsed.intValue();
               } else {
                  height = 0;
               }

               Dimension dimension = new Dimension(width, height, 1);
               parsed = ie.k_2.i0(String.valueOf(snapshot.a("style").d()));
               int style;
               if (parsed != null) {
                  style = parsed.intValue();
               } else {
                  style = 0;
               }

               parsed = ie.k_2.i0(String.valueOf(snapshot.a("type").d()));
               int type;
               if (parsed != null) {
                  type = parsed.intValue();
               } else {
                  type = 0;
               }

               // Only a type of exactly 1 sets the boolean. A type of 0 or 2, or the fallback 0,
               // gives false.
               boolean typeOne;
               if (type == 1) {
                  typeOne = true;
               } else {
                  typeOne = false;
               }

               // name, description, md5, author and watches are read as strings through a_2.i. The
               // numbers and the boolean computed above sit between them in the constructor call.
               UploadItem item = new UploadItem(name, description, size, dimension, style, typeOne, com.google.android.gms.internal.firebase_auth_api.a_2.i(snapshot, "md5"), com.google.android.gms.internal.firebase_auth_api.a_2.i(snapshot, "author"), com.google.android.gms.internal.firebase_auth_api.a_2.i(snapshot, "watches"));
               // The new item replaces whatever holder.a held.
               holder.a = item;
               ((LinearLayout)this.sectionOne).setVisibility(View.VISIBLE);
               ((LinearLayout)this.sectionTwo).setVisibility(View.VISIBLE);
               ((LinearLayout)this.sectionThree).setVisibility(View.VISIBLE);
               TextView statusView = this.statusView;
               // The status text is four lines: name, description, dimension and watches. Each
               // part is read again from holder.a.
               StringBuilder builder = new StringBuilder();
               Object part;
               item = (UploadItem)holder.a;
               if (item != null) {
                  part = item.name;
               } else {
                  part = null;
               }

               builder = builder.append(part).append('\n');
               item = (UploadItem)holder.a;
               if (item != null) {
                  part = item.description;
               } else {
                  part = null;
               }

               builder = builder.append(part).append('\n');
               item = (UploadItem)holder.a;
               if (item != null) {
                  part = item.dimension;
               } else {
                  part = null;
               }

               builder = builder.append(part).append('\n');
               item = (UploadItem)holder.a;
               if (item != null) {
                  part = item.watches;
               } else {
                  part = null;
               }

               // watches ends the text with no trailing newline.
               statusView.setText(builder.append(part).toString());
            } else {
               // When the b() check fails, a new Task comes from the reference in extra. On
               // success, an ItemInfoUpdater holding the same holder, layouts and status view
               // takes over. Failures go to FailureLogger.
               Task fetch = ((ga.d_2)this.extra).c();
               ItemInfoUpdater updater = new ItemInfoUpdater(this.infoHolder, (LinearLayout)this.sectionOne, (LinearLayout)this.sectionTwo, (LinearLayout)this.sectionThree, this.statusView, 2);
               SuccessCallbackAdapter successListener = new SuccessCallbackAdapter(19, updater);
               fetch.addOnSuccessListener(successListener).addOnFailureListener(new FailureLogger(12));
            }

            return unit;
      }
   }
}
