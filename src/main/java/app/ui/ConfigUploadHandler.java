/*
 * Runs after a config upload succeeds. It shows the success text and passes the flagHolder value
 * to the client reference for the dial's md5. It then marks the matching dial as flagged and
 * disabled, and records the id and preview bitmap on the UploadItem in infoHolder, if one is
 * there. Finally it deletes the dial's local files, moves the fragment's list to position 1,
 * refreshes the adapter and finishes with the object in callbackHolder, if one is there.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.google.android.gms.tasks.Task;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.util.Iterator;
import java.util.Objects;

import app.binding.HomeBinding;
import kotlin.jvm.functions.Function1;
import app.logging.Logger2;
import app.watchface.ComparisonState;
import app.watchface.DeveloperDialImage;
import app.watchface.UploadItem;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ConfigUploadHandler extends Lambda implements Function1 {
   public final TextView statusView;
   public final DeveloperFragment fragment;
   public final ga.d_2 client;
   public final DeveloperDialImage config;
   public final ComparisonState flagHolder;
   public final be.o_2 infoHolder;
   public final Context context;
   public final be.o_2 callbackHolder;

   public ConfigUploadHandler(TextView statusView, DeveloperFragment fragment, ga.d_2 client, DeveloperDialImage config, ComparisonState flagHolder, be.o_2 infoHolder, Context context, be.o_2 callbackHolder) {
      super(1);
      this.statusView = statusView;
      this.fragment = fragment;
      this.client = client;
      this.config = config;
      this.flagHolder = flagHolder;
      this.infoHolder = infoHolder;
      this.context = context;
      this.callbackHolder = callbackHolder;
   }

   /**
    * The argument is ignored: all the steps run on this success path, and the result is always
    * Unit.
    */
   @Override
   public final Object invoke(Object value) {
      DeveloperFragment fragment = this.fragment;
      String message = fragment.getString(R.string.config_upload_ok);
      this.statusView.setText(message);
      DeveloperDialImage config = this.config;
      String configId = config.md5;
      y9.j_2 reference = this.client.i(configId);
      Boolean flag = this.flagHolder.getValue();
      // write the flag under this dial's entry
      la.g_2 path = (la.g_2)reference.c;
      ta.t_2 priority = c0.q_2.P(path, null);
      oa.m_2.c((la.g_2)reference.c);
      la.g_2 writePath = (la.g_2)reference.c;
      new v5.d_2(writePath).g(flag);
      Object plainValue = pa.b_2.f(flag);
      oa.m_2.b(plainValue);
      ta.t_2 node = q9.k_2.b(plainValue, priority);
      oa.f_2 completion = oa.l_2.h();
      ((la.s_2)reference.b).p(new m1.a_2(reference, node, completion, 28));
      Task writeTask = (Task)completion.a;
      // With dials whose md5s are A, B, A and an id of A, the second A reaches the break before
      // single is set, so match stays null and no dial is changed. With A, B and an id of A,
      // single becomes the first dial.
      Iterator iterator = fragment.dials.iterator();
      Object single = null;
      Object candidate = null;
      boolean found = false;
      String dialId;
      // take the dial with this id only if no other dial has the same id
      while (true) {
         boolean hasNext = iterator.hasNext();
         // dialId is read again on each pass but always ends as config.md5. That value later keys
         // the item and the file deletion.
         dialId = config.md5;
         if (!hasNext) {
            if (found) {
               single = candidate;
            }
            break;
         }

         Object next = iterator.next();
         if (!Objects.equals(((DeveloperDialImage)next).md5, dialId)) {
            continue;
         }

         if (found) {
            break;
         }

         candidate = next;
         found = true;
      }

      DeveloperDialImage match = (DeveloperDialImage)single;
      if (match != null) {
         match.flagged = Boolean.TRUE;
         match.enabled = false;
      }

      // infoHolder.a may be null, and then the id and preview are simply not recorded.
      be.o_2 infoHolder = this.infoHolder;
      UploadItem item = (UploadItem)infoHolder.a;
      if (item != null) {
         item.md5 = dialId;
      }

      Logger2.log(new Object[0]);
      Context context = this.context;
      // loadBitmap runs before config.bitmap is read, because that field is what gets copied into
      // the item.
      config.loadBitmap(context);
      UploadItem current = (UploadItem)infoHolder.a;
      if (current != null) {
         current.preview = config.bitmap;
      }

      Logger2.log();
      // The preview is saved only when a bitmap was loaded. A null bitmap has still replaced
      // current.preview above.
      if (config.bitmap != null) {
         Logger2.log();
         UploadItem latest = (UploadItem)infoHolder.a;
         if (latest != null) {
            Bitmap bitmap = config.bitmap;
            latest.savePreview(context, bitmap);
         }
      }

      // The dial's local files are removed only after loadBitmap and savePreview have run.
      DeveloperFragment.deleteDialFiles(context, dialId);
      // checkedPosition is set before the toggle and updateEmptyMessage read it.
      // updateEmptyMessage therefore receives false here, because the position is 1.
      fragment.checkedPosition = 1;
      HomeBinding binding = fragment.binding;
      if (binding != null) {
         ToggleSwitch toggleSwitch = (ToggleSwitch)binding.loadingBar;
         if (toggleSwitch != null) {
            toggleSwitch.setCheckedPosition(1);
         }
      }

      fragment.updateEmptyMessage(fragment.checkedPosition == 0);
      fragment.dialAdapter.setItems(fragment.visibleDials);
      h.l_2 dialog = (h.l_2)this.callbackHolder.a;
      if (dialog != null) {
         dialog.h();
      }

      return Unit.INSTANCE;
   }
}
