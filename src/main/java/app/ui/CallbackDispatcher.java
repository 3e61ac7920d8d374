/*
 * Routes callbacks from several listener interfaces through one class: the integer type picks the
 * behaviour, and target holds the object that behaviour casts and acts on. Selection changes
 * update the editor preview, measurement and theme preferences, the steps view or the clock
 * format. Database snapshots fill a TextView, and request callbacks reset a watchdog, release a
 * latch and post follow-up work. decodeMatrix reads Data Matrix codewords from a module grid,
 * corrects each block with the ErrorCorrector held in target and decodes the text modes. Callers
 * must pair type and target, since each method that uses target casts it without a check.
 */
package app.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.cyrevia.chronos.fragments.EditorFragment;
import com.cyrevia.chronos.fragments.MeasureFragment;
import com.cyrevia.chronos.fragments.StepsFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import app.auth.RecaptchaRequest;
import app.binding.HomeBinding2;
import app.binding.ChartBinding;
import app.codec.ByteBlock;
import app.codec.ChecksumFailure;
import app.codec.CorrectionException;
import app.codec.DecodedData;
import app.codec.DecoderTables;
import app.codec.ErrorCorrector;
import app.codec.FormatFailure;
import app.codec.GaloisField;
import app.codec.ModuleGrid;
import app.codec.SymbolVersion;
import d0.Checksum;
import app.data.DisposableRef;
import app.data.PostedAction;
import app.data.Result;
import app.tasks.StateCodes;
import app.data.StateStore;
import text.StringParseKt;
import app.database.DatabaseListener;
import app.database.ValueError;
import app.database.ValueSnapshot;
import app.defaults.DefaultState;
import app.devices.ImageFrame;
import app.devices.ViewBounds;
import app.devices.WatchUtilsKt;
import i1.g_2;
import app.json.JsonConfig;
import app.json.JsonStreamWriter;
import app.logging.Logger2;
import app.listeners.Listener;
import app.listeners.SelectionListener;
import app.listeners.ValueListener;
import app.requests.Request;
import app.requests.RequestListener;
import app.requests.RequestQueue;
import app.state.EntryState;
import app.support.EcBlocks;
import app.support.ThemeSwitcher;
import app.sync.SignalLatch;
import p1.Dimension;
import app.view.ViewRegistry;
import app.view.WindowInsetsInfo;

public final class CallbackDispatcher implements com.llollox.androidtoggleswitch.widgets.ToggleSwitch.OnChangeListener, SelectionListener, DatabaseListener, ValueListener, Continuation, Listener, RequestListener {
   // Selects which callback behaviour this instance carries out.
   public final int type;
   /**
    * Object each behaviour acts on. Its class must match the cast in the method called: a
    * DeveloperFragment for selection type 0, a StateStore for processEntries, a RequestQueue for
    * onRequest, or the ErrorCorrector built for type 11 in decodeMatrix. A mismatch throws
    * ClassCastException.
    */
   public Object target;
   // The executor call (converters.ExecutorCall) whose result TaggedRunnable kind 27 and its default deliver.
   public Object call;

   /**
    * Types 10, 11 and 12 get fixed targets; every other type, including the selection types 0 to
    * 4, gets a Handler bound to the main looper.
    */
   public CallbackDispatcher(int type) {
      this.type = type;
      switch (type) {
         case 10:
            target = null;
            return;
         case 11:
            // Reed-Solomon corrector over the Data Matrix Galois field; decodeMatrix casts target
            // to this class.
            target = new ErrorCorrector(GaloisField.DATA_MATRIX);
            return;
         case 12:
            // The shared DefaultState singleton, not a new object for each dispatcher.
            target = DefaultState.INSTANCE;
            return;
         default:
            // A Handler on the main looper runs anything posted to it on the UI thread.
            target = new Handler(Looper.getMainLooper());
            return;
      }
   }

   /**
    * Configures the given swipe behaviour and sets type 2, leaving target and call null. Fading
    * starts once a tenth of the swipe distance is covered and ends at six tenths.
    */
   public CallbackDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
      this.type = 2;
      swipeDismissBehavior.setStartAlphaSwipeDistance(0.1F);
      swipeDismissBehavior.setEndAlphaSwipeDistance(0.6F);
      // Direction 0 is the library's start-to-end direction, so only swipes that way dismiss.
      swipeDismissBehavior.setSwipeDirection(0);
   }

   /**
    * Stores the pair as given; nothing checks that target suits type.
    */
   public CallbackDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public void onToggleSwitchChanged(int position) {
      onSelectionChanged(position);
   }

   @Override
   public void onSelectionChanged(int position) {
      // type picks the screen the selection belongs to. Any type other than 0 to 4 treats target
      // as a SharedPreferences.Editor for the clock format.
      switch (type) {
         // Dial list filter: the new position is stored first, position 0 is passed as true to
         // updateEmptyMessage, and the adapter is then reset to visibleDials.
         case 0: {
            DeveloperFragment fragment = (DeveloperFragment) target;
            fragment.checkedPosition = position;
            fragment.updateEmptyMessage(position == 0);
            fragment.dialAdapter.setItems(fragment.visibleDials);
            return;
         }
         case 1: {
            // Positions 0 and 1 always render. Position 2 renders only when the editor holds a
            // background image, and any other position leaves the preview as it was.
            if (position != 0 && position != 1
                  && (position != 2 || EditorFragment.editorState.image == null)) {
               return;
            }
            EditorFragment fragment = (EditorFragment) target;
            // The preview matches the editor's pixel size; the canvas draws into the mutable ARGB
            // copy.
            Bitmap bitmap = Bitmap.createBitmap(fragment.editorWidth, fragment.editorHeight, Bitmap.Config.ARGB_8888);
            Bitmap preview = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(preview);
            // 0: layers only, 1: background and layers, 2: background only
            if (position != 0) {
               Bitmap background = EditorFragment.editorState.image;
               if (background != null) {
                  canvas.drawBitmap(background, 0.0F, 0.0F, null);
               }
            }
            // Layers are drawn in list order at each frame's position, so a later item covers an
            // earlier one where they overlap.
            if (position != 2) {
               int size = EditorFragment.editorState.items.size();
               for (int i = 0; i < size; i++) {
                  canvas.drawBitmap(((ImageFrame) EditorFragment.editorState.items.get(i)).bitmap,
                        ((ImageFrame) EditorFragment.editorState.items.get(i)).position.getX(),
                        ((ImageFrame) EditorFragment.editorState.items.get(i)).position.getY(), null);
               }
            }
            Resources resources = fragment.requireContext().getResources();
            g_2 drawable = new g_2(resources, preview);
            HomeBinding2 binding = fragment.binding;
            // With no binding or no spinner view, the preview is built but not shown.
            if (binding == null) {
               return;
            }
            ImageView imageView = (ImageView) binding.spinnerView;
            if (imageView == null) {
               return;
            }
            imageView.setImageDrawable(drawable);
            return;
         }
         // Measurement mode: 0 is hourly, 1 is off, 2 is scheduled. The schedule card is visible
         // only for 2.
         case 2: {
            Logger2.log(new Object[0]);
            if (position == 0) {
               MeasureFragment fragment = (MeasureFragment) target;
               ChartBinding binding = fragment.binding;
               View scheduleView = binding != null ? binding.cardLayout : null;
               if (scheduleView != null) {
                  scheduleView.setVisibility(View.GONE);
               }
               // Hourly mode sets hourly_measure and the service flag but leaves scheduled_measure
               // and the fragment's scheduledMeasure unchanged.
               SharedPreferences preferences = fragment.preferences;
               preferences.edit().putBoolean("hourly_measure", true).apply();
               ForegroundService.hourlyMeasure = true;
               new ForegroundService().updateMeasure(true);
            } else if (position == 1) {
               MeasureFragment fragment = (MeasureFragment) target;
               ChartBinding binding = fragment.binding;
               View scheduleView = binding != null ? binding.cardLayout : null;
               if (scheduleView != null) {
                  scheduleView.setVisibility(View.GONE);
               }
               // Off tells the service first, then clears both preference keys and the fragment
               // flag.
               ForegroundService.hourlyMeasure = false;
               new ForegroundService().updateMeasure(false);
               SharedPreferences preferences = fragment.preferences;
               preferences.edit().putBoolean("hourly_measure", false)
                     .putBoolean("scheduled_measure", false).apply();
               fragment.scheduledMeasure = false;
            } else if (position == 2) {
               MeasureFragment fragment = (MeasureFragment) target;
               ChartBinding binding = fragment.binding;
               View scheduleView = binding != null ? binding.cardLayout : null;
               if (scheduleView != null) {
                  scheduleView.setVisibility(View.VISIBLE);
               }
               // Scheduled mode writes only scheduled_measure; the hourly flag and the service
               // stay as they were.
               SharedPreferences preferences = fragment.preferences;
               preferences.edit().putBoolean("scheduled_measure", true).apply();
               fragment.scheduledMeasure = true;
            }
            return;
         }
         case 3: {
            // Saves position as theme_type, then maps it: 0 gives night mode 1, 1 gives -1 and 2
            // keeps the initial 2. Any other position is saved but changes no mode.
            Logger2.log(new Object[0]);
            ((SharedPreferences) target).edit().putInt("theme_type", position).apply();
            int nightMode = 2;
            if (position != 0) {
               if (position == 1) {
                  ThemeSwitcher.setNightMode(-1);
                  return;
               }
               if (position != 2) {
                  return;
               }
            } else {
               nightMode = 1;
            }
            ThemeSwitcher.setNightMode(nightMode);
            return;
         }
         case 4: {
            StepsFragment fragment = (StepsFragment) target;
            // viewMode is set before refreshData so the refresh uses the new mode.
            fragment.viewMode = position;
            fragment.refreshData();
            return;
         }
         default: {
            // Position 0 means 12-hour time. The flag goes into the editor, the service's static
            // flag and updateClockFormat. apply runs last, so the preference is saved after the
            // service has been told.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
            editor.putBoolean("12_hour", position == 0);
            boolean serviceActive = ForegroundService.running;
            ForegroundService.twelveHour = position == 0;
            new ForegroundService().updateClockFormat(position == 0);
            editor.apply();
            return;
         }
      }
   }

   /**
    * Adds the system insets to the given padding object in place and applies it as relative
    * padding. The bottom inset always goes to the bottom. In right-to-left layout (direction 1)
    * the right inset is added to the start side and the left inset to the end side. For example,
    * left-to-right with a left inset of 24 and start padding of 16 gives a start of 40. The insets
    * are returned unchanged.
    */
   @Override
   public WindowInsetsInfo applyWindowInsets(View view, WindowInsetsInfo insets, ViewBounds padding) {
      padding.bottom = insets.getBottom() + padding.bottom;
      WeakHashMap views = ViewRegistry.views;
      boolean rtl = view.getLayoutDirection() == 1;
      int left = insets.getLeft();
      int right = insets.getRight();
      int start = padding.left += rtl ? right : left;
      int end = padding.right += rtl ? left : right;
      view.setPaddingRelative(start, padding.top, end, padding.bottom);
      return insets;
   }

   /**
    * Only type 0 logs the error; every other type ignores it.
    */
   @Override
   public void onError(ValueError error) {
      switch (type) {
         case 0: {
            error.toString();
            Logger2.log(new Object[0]);
            return;
         }
         default:
            return;
      }
   }

   /**
    * For type 0, an existing snapshot's value is turned into text and parsed as an int, so a null
    * or non-numeric value counts as 0. The number is formatted by formatThousands into the
    * TextView held in target. A missing snapshot leaves the text as it was.
    */
   @Override
   public void onSnapshot(ValueSnapshot snapshot) {
      switch (type) {
         case 0: {
            snapshot.exists();
            Logger2.log(new Object[0]);
            if (snapshot.exists()) {
               Integer parsed = StringParseKt.toIntOrNull(String.valueOf(snapshot.getValue()));
               int count = parsed != null ? parsed.intValue() : 0;
               ((TextView) this.target).setText(WatchUtilsKt.formatThousands(count).concat(""));
               Objects.toString(snapshot.getValue());
               Logger2.log();
            }
            return;
         }
         default:
            return;
      }
   }

   /**
    * Does nothing for any type.
    */
   @Override
   public void onListChanged(List list) {
   }

   /**
    * Marks each unhandled entry as handled by pushing to the StateStore in target a copy with the
    * handled flag true and every other field kept. Entries already handled are skipped, and the
    * method always returns null.
    */
   @Override
   public Object processEntries(DisposableRef ref, Object entries, Object unused) {
      Map map = (Map) entries;
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         EntryState value = (EntryState) entry.getValue();
         if (!value.handled) {
            ((StateStore) target).update(new EntryState(value.key, value.name, value.data, true, value.extras));
         }
      }
      return null;
   }

   /**
    * Resets the session watchdog and releases the queue's latch if it is active. It then posts a
    * PostedAction of kind 12, carrying this dispatcher and the request, to the queue's handler, so
    * the follow-up runs on that handler's thread rather than the caller's.
    */
   @Override
   public void onRequest(Request request) {
      ((RequestQueue) target).session.watchdog.reset();
      SignalLatch latch = ((RequestQueue) target).latch;
      // Checking active and releasing happen under the latch's monitor, so another thread
      // synchronized on it cannot change the state between the two steps.
      synchronized (latch) {
         if (latch.active) {
            latch.release();
         }
      }
      ((RequestQueue) target).handler.post(new PostedAction(12, this, request));
   }

   // Reads the codewords placed in the module grid, corrects each block and decodes the data segments.
   public DecodedData decodeMatrix(ModuleGrid grid) throws ChecksumFailure, FormatFailure {
      // Result parses the grid into the symbol version, the mapping matrix walked below and
      // readMatrix, which is checked before a codeword is read at a position.
      Result parser = new Result(grid);
      SymbolVersion version = (SymbolVersion) parser.version;
      int totalCodewords = version.totalCodewords;
      byte[] codewords = new byte[totalCodewords];
      ModuleGrid mapping = (ModuleGrid) parser.mappingMatrix;
      int numRows = mapping.height;
      // The placement walk starts at row 4, column 0 and moves in alternating diagonal sweeps.
      // Each corner flag lets its special corner pattern be read at most once.
      int row = 4;
      int column = 0;
      boolean corner1Read = false;
      int resultOffset = 0;
      boolean corner2Read = false;
      boolean corner3Read = false;
      boolean corner4Read = false;
      int numColumns;
      do {
         numColumns = mapping.width;
         // Corner 1 is read when the walk lands on row numRows at column 0.
         if (row == numRows && column == 0 && !corner1Read) {
            // Corner codewords are built most significant bit first: each module read shifts the
            // value left and sets the low bit, so eight modules give one byte. For example,
            // modules 1,0,0,0,0,0,0,1 give 0x81.
            int corner = (parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0) << 1;
            if (parser.readModule(numRows - 1, 1, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(numRows - 1, 2, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(2, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(3, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            // After a corner, the walk takes the same up-right step a normal sweep would.
            codewords[resultOffset++] = (byte) corner;
            row -= 2;
            column += 2;
            corner1Read = true;
         } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
            int corner = (parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
            if (parser.readModule(numRows - 2, 0, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 4, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 3, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            codewords[resultOffset++] = (byte) corner;
            row -= 2;
            column += 2;
            corner2Read = true;
         } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
            int corner = (parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0) << 1;
            if (parser.readModule(numRows - 1, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 3, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(1, numColumns - 3, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(1, numColumns - 2, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            codewords[resultOffset++] = (byte) corner;
            row -= 2;
            column += 2;
            corner3Read = true;
         } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
            int corner = (parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
            if (parser.readModule(numRows - 2, 0, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(2, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            corner <<= 1;
            if (parser.readModule(3, numColumns - 1, numRows, numColumns)) {
               corner |= 1;
            }
            codewords[resultOffset++] = (byte) corner;
            row -= 2;
            column += 2;
            corner4Read = true;
         } else {
            // sweep upward diagonally
            do {
               // Positions outside the grid or already read are skipped; isSet takes the column
               // first.
               if (row < numRows && column >= 0 && !((ModuleGrid) parser.readMatrix).isSet(column, row)) {
                  // readUtah gathers the eight modules of the regular codeword shape anchored at
                  // this row and column.
                  codewords[resultOffset] = (byte) parser.readUtah(row, column, numRows, numColumns);
                  resultOffset++;
               }
               row -= 2;
               column += 2;
            } while (row >= 0 && column < numColumns);
            // The up-right sweep overshoots by one step. Moving down one row and right three
            // columns lands on the start of the next down-left sweep.
            row++;
            column += 3;
            // sweep downward diagonally
            do {
               if (row >= 0 && column < numColumns && !((ModuleGrid) parser.readMatrix).isSet(column, row)) {
                  codewords[resultOffset] = (byte) parser.readUtah(row, column, numRows, numColumns);
                  resultOffset++;
               }
               row += 2;
               column -= 2;
            } while (row < numRows && column >= 0);
            // Likewise, three rows down and one column right start the next up-right sweep. The
            // walk ends once both row and column have passed the grid.
            row += 3;
            column++;
         }
      } while (row < numRows || column < numColumns);
      // Every codeword slot of the version must be filled; otherwise the grid is rejected as a
      // format failure.
      if (resultOffset != ((SymbolVersion) parser.version).totalCodewords) {
         throw FormatFailure.getInstance();
      }

      // De-interleaving: the stream holds codeword 0 of every block, then codeword 1 of every
      // block, and so on.
      EcBlocks ecBlocks = version.ecBlocks;
      Dimension[] blockGroups = (Dimension[]) ecBlocks.blocks;
      int totalBlocks = 0;
      for (Dimension group : blockGroups) {
         totalBlocks += group.getCount();
      }
      // Each block is sized to its group's data codewords plus the shared error-correction
      // codeword count.
      ByteBlock[] blocks = new ByteBlock[totalBlocks];
      int numResultBlocks = 0;
      for (Dimension group : blockGroups) {
         int i = 0;
         while (i < group.getCount()) {
            int dataCount = group.getDataCodewords();
            int blockSize = ecBlocks.ecCodewords + dataCount;
            blocks[numResultBlocks] = new ByteBlock(dataCount, new byte[blockSize], 1);
            i++;
            numResultBlocks++;
         }
      }
      // The data length of block 0 is taken as the longest. All blocks first take all but their
      // last data codeword round-robin, so with 3 blocks, stream bytes 0, 1 and 2 go to position 0
      // of blocks 0, 1 and 2.
      int longerBlocksTotal = blocks[0].bytes.length - ecBlocks.ecCodewords;
      int longerBlocksDataCount = longerBlocksTotal - 1;
      int rawOffset = 0;
      for (int i = 0; i < longerBlocksDataCount; i++) {
         int j = 0;
         while (j < numResultBlocks) {
            blocks[j].bytes[i] = codewords[rawOffset];
            j++;
            rawOffset++;
         }
      }
      // version 24 interleaves its last data codeword over only eight blocks
      boolean specialVersion = version.number == 24;
      int numLongerBlocks = specialVersion ? 8 : numResultBlocks;
      int j = 0;
      // Next comes each block's final data codeword, one per block.
      while (j < numLongerBlocks) {
         blocks[j].bytes[longerBlocksDataCount] = codewords[rawOffset];
         j++;
         rawOffset++;
      }
      int maxBlockLength = blocks[0].bytes.length;
      // Error-correction codewords follow, again one per block in each round.
      for (; longerBlocksTotal < maxBlockLength; longerBlocksTotal++) {
         int k = 0;
         while (k < numResultBlocks) {
            // For version 24 the rounds start at block 8, and blocks past index 7, which have one
            // fewer data codeword, write one position lower. With 10 blocks, k 0 and 1 fill blocks
            // 8 and 9, then k 2 to 9 fill blocks 0 to 7.
            int blockIndex = specialVersion ? (k + 8) % numResultBlocks : k;
            int byteIndex = specialVersion && blockIndex > 7 ? longerBlocksTotal - 1 : longerBlocksTotal;
            blocks[blockIndex].bytes[byteIndex] = codewords[rawOffset];
            k++;
            rawOffset++;
         }
      }
      // Each codeword must be used exactly once.
      if (rawOffset != totalCodewords) {
         throw new IllegalArgumentException();
      }

      // The output is sized to the sum of the data parts; error-correction codewords are dropped
      // after correction.
      int totalBytes = 0;
      for (int i = 0; i < totalBlocks; i++) {
         totalBytes += blocks[i].dataLength();
      }
      byte[] resultBytes = new byte[totalBytes];
      for (int blockIndex = 0; blockIndex < totalBlocks; blockIndex++) {
         ByteBlock block = blocks[blockIndex];
         byte[] blockBytes = block.bytes;
         int dataCount = block.dataLength();
         int length = blockBytes.length;
         // Bytes become unsigned values from 0 to 255 for the corrector.
         int[] values = new int[length];
         for (int i = 0; i < length; i++) {
            values[i] = blockBytes[i] & 0xff;
         }
         // The corrector fixes values in place, using the block's error-correction count as the
         // number of check symbols. A block that cannot be corrected becomes a ChecksumFailure for
         // the whole symbol.
         try {
            ((ErrorCorrector) this.target).decode(blockBytes.length - dataCount, values);
         } catch (CorrectionException e) {
            throw ChecksumFailure.getInstance();
         }
         for (int i = 0; i < dataCount; i++) {
            blockBytes[i] = (byte) values[i];
         }
         // Corrected data is woven back into stream order: codeword i of block b lands at i *
         // totalBlocks + b, so with 2 blocks, codeword 3 of block 1 goes to index 7.
         for (int i = 0; i < dataCount; i++) {
            resultBytes[i * totalBlocks + blockIndex] = blockBytes[i];
         }
      }

      // Bit reader over the corrected data stream.
      ByteBlock bits = new ByteBlock(resultBytes);
      StringBuilder result = new StringBuilder(100);
      StringBuilder resultTrailer = new StringBuilder(0);
      ArrayList byteSegments = new ArrayList<>(1);
      // Decoding starts in ASCII mode (2). A latch codeword sets mode and jumps straight to the
      // loop test, skipping the reset at the bottom, so the next pass runs the latched mode. Mode
      // 1 ends decoding.
      int mode = 2;
      modes:
      do {
         if (mode == 2) {
            boolean upperShift = false;
            do {
               // In ASCII each codeword is read in turn. Appending one character breaks out, so
               // each pass emits at most one character before returning to the top.
               int oneByte = bits.readBits(8);
               if (oneByte == 0) {
                  throw FormatFailure.getInstance();
               }
               // Values 1 to 128 are the character code plus one, so 66 gives 'A'. After upper
               // shift 235, the character also gains 128.
               if (oneByte <= 128) {
                  if (upperShift) {
                     oneByte += 128;
                  }
                  result.append((char) (oneByte - 1));
                  break;
               }
               // 129 is padding and ends decoding through the loop test.
               if (oneByte == 129) {
                  mode = 1;
                  continue modes;
               }
               // 130 to 229 give two digits; for example, 135 gives "05" and 229 gives "99".
               if (oneByte <= 229) {
                  int pair = oneByte - 130;
                  if (pair < 10) {
                     result.append('0');
                  }
                  result.append(pair);
               } else {
                  String text;
                  switch (oneByte) {
                     case 230:
                        // Latches: 230 is C40, 231 is Base 256, 238 is X12, 239 is Text and 240 is
                        // EDIFACT.
                        mode = 3;
                        continue modes;
                     case 231:
                        mode = 7;
                        continue modes;
                     case 232:
                        // 232 (FNC1) becomes the group separator 0x1D.
                        result.append('\u001d');
                        continue;
                     // These produce no output. continue goes to the inner loop test, so the next
                     // codeword is read in the same pass.
                     case 233:
                     case 234:
                     case 241:
                        continue;
                     case 235:
                        // Upper shift carries to the next codeword read in this pass.
                        upperShift = true;
                        continue;
                     case 236:
                        text = "";
                        break;
                     case 237:
                        text = "";
                        break;
                     case 238:
                        mode = 5;
                        continue modes;
                     case 239:
                        mode = 4;
                        continue modes;
                     case 240:
                        mode = 6;
                        continue modes;
                     // 254 is accepted only as the final codeword; any other value here is a
                     // format failure.
                     default:
                        if (oneByte != 254 || bits.available() != 0) {
                           throw FormatFailure.getInstance();
                        }
                        continue;
                  }
                  result.append(text);
                  resultTrailer.insert(0, "");
               }
            } while (bits.available() > 0);
         } else {
            // Branches by the tables they use: index 2 is C40, 3 is Text, 4 is X12, 5 is EDIFACT
            // and 6 is Base 256.
            int modeIndex = StateCodes.ordinal(mode);
            if (modeIndex == 2) {
               int[] cValues = new int[3];
               int shift = 0;
               boolean upperShift = false;
               do {
                  // A lone final byte is left for ASCII mode, and 254 unlatches back to ASCII.
                  // Otherwise parseTwoBytes unpacks two bytes into three values.
                  if (bits.available() == 8) {
                     break;
                  }
                  int firstByte = bits.readBits(8);
                  if (firstByte == 254) {
                     break;
                  }
                  DecoderTables.parseTwoBytes(cValues, firstByte, bits.readBits(8));
                  for (int i = 0; i < 3; i++) {
                     int cValue = cValues[i];
                     // A shift chosen by an earlier value selects the set for this value; shift
                     // and upperShift carry across byte pairs.
                     if (shift != 0) {
                        if (shift != 1) {
                           if (shift == 2) {
                              if (cValue < 27) {
                                 int shifted = DecoderTables.C40_SHIFT2_CHARS[cValue];
                                 if (upperShift) {
                                    result.append((char) (shifted + 128));
                                    upperShift = false;
                                 } else {
                                    result.append((char) shifted);
                                 }
                              } else if (cValue != 27) {
                                 if (cValue != 30) {
                                    throw FormatFailure.getInstance();
                                 }
                                 // In shift 2, value 30 is upper shift, which adds 128 to the next
                                 // character; 27 is FNC1.
                                 upperShift = true;
                              } else {
                                 result.append((char) 29);
                              }
                           } else {
                              if (shift != 3) {
                                 throw FormatFailure.getInstance();
                              }
                              if (!upperShift) {
                                 // Shift 3 maps value v to v + 96, so 1 gives 'a'.
                                 result.append((char) (cValue + 96));
                              } else {
                                 result.append((char) (cValue + 224));
                                 upperShift = false;
                              }
                           }
                        } else if (!upperShift) {
                           // Shift 1 emits the value itself as the character code.
                           result.append((char) cValue);
                        } else {
                           result.append((char) (cValue + 128));
                           upperShift = false;
                        }
                        shift = 0;
                     } else if (cValue < 3) {
                        shift = cValue + 1;
                     } else {
                        // The basic set covers 3 to 39; anything higher is a format failure.
                        if (cValue >= 40) {
                           throw FormatFailure.getInstance();
                        }
                        int basic = DecoderTables.C40_BASIC_CHARS[cValue];
                        if (upperShift) {
                           result.append((char) (basic + 128));
                           upperShift = false;
                        } else {
                           result.append((char) basic);
                        }
                     }
                  }
               } while (bits.available() > 0);
            } else if (modeIndex == 3) {
               // Text mode mirrors C40 with its own tables. In shift 3 it takes values below 32
               // from TEXT_SHIFT3_CHARS instead of adding 96.
               int[] cValues = new int[3];
               int shift = 0;
               boolean upperShift = false;
               do {
                  if (bits.available() == 8) {
                     break;
                  }
                  int firstByte = bits.readBits(8);
                  if (firstByte == 254) {
                     break;
                  }
                  DecoderTables.parseTwoBytes(cValues, firstByte, bits.readBits(8));
                  for (int i = 0; i < 3; i++) {
                     int cValue = cValues[i];
                     if (shift != 0) {
                        if (shift != 1) {
                           if (shift != 2) {
                              if (shift != 3) {
                                 throw FormatFailure.getInstance();
                              }
                              if (cValue >= 32) {
                                 throw FormatFailure.getInstance();
                              }
                              char shifted = DecoderTables.TEXT_SHIFT3_CHARS[cValue];
                              if (!upperShift) {
                                 result.append(shifted);
                              } else {
                                 result.append((char) (shifted + 128));
                                 upperShift = false;
                              }
                           } else if (cValue >= 27) {
                              if (cValue != 27) {
                                 if (cValue != 30) {
                                    throw FormatFailure.getInstance();
                                 }
                                 upperShift = true;
                              } else {
                                 result.append('\u001d');
                              }
                           } else {
                              char shifted = DecoderTables.TEXT_SHIFT2_CHARS[cValue];
                              if (!upperShift) {
                                 result.append(shifted);
                              } else {
                                 result.append((char) (shifted + 128));
                                 upperShift = false;
                              }
                           }
                        } else if (!upperShift) {
                           result.append((char) cValue);
                        } else {
                           result.append((char) (cValue + 128));
                           upperShift = false;
                        }
                        shift = 0;
                     } else if (cValue < 3) {
                        shift = cValue + 1;
                     } else {
                        if (cValue >= 40) {
                           throw FormatFailure.getInstance();
                        }
                        int basic = DecoderTables.TEXT_BASIC_CHARS[cValue];
                        if (upperShift) {
                           result.append((char) (basic + 128));
                           upperShift = false;
                        } else {
                           result.append((char) basic);
                        }
                     }
                  }
               } while (bits.available() > 0);
            } else if (modeIndex == 4) {
               // X12 has no shifts. Values 0 to 3 are CR, '*', '>' and space; 4 to 13 give digits
               // (4 + 44 = '0'); and 14 to 39 give capitals (14 + 51 = 'A').
               int[] cValues = new int[3];
               do {
                  if (bits.available() == 8) {
                     break;
                  }
                  int firstByte = bits.readBits(8);
                  if (firstByte == 254) {
                     break;
                  }
                  DecoderTables.parseTwoBytes(cValues, firstByte, bits.readBits(8));
                  for (int i = 0; i < 3; i++) {
                     int cValue = cValues[i];
                     char character;
                     if (cValue == 0) {
                        character = '\r';
                     } else if (cValue == 1) {
                        character = '*';
                     } else if (cValue == 2) {
                        character = '>';
                     } else if (cValue == 3) {
                        character = ' ';
                     } else if (cValue < 14) {
                        character = (char) (cValue + 44);
                     } else {
                        if (cValue >= 40) {
                           throw FormatFailure.getInstance();
                        }
                        character = (char) (cValue + 51);
                     }
                     result.append(character);
                  }
               } while (bits.available() > 0);
            } else if (modeIndex == 5) {
               // EDIFACT packs four 6-bit values into three bytes and runs while more than 16 bits
               // remain.
               edifact:
               while (bits.available() > 16) {
                  for (int i = 0; i < 4; i++) {
                     int edifactValue = bits.readBits(6);
                     if (edifactValue == 31) {
                        // unlatch: skip to the next byte boundary
                        int bitsLeft = 8 - bits.bitOffset;
                        if (bitsLeft != 8) {
                           bits.readBits(bitsLeft);
                        }
                        break edifact;
                     }
                     // Values without bit 0x20 gain 0x40, so 1 becomes 'A' and 32 stays a space.
                     if ((edifactValue & 0x20) == 0) {
                        edifactValue |= 0x40;
                     }
                     result.append((char) edifactValue);
                  }
                  if (bits.available() <= 0) {
                     break;
                  }
               }
            } else {
               // Any other index is a format failure.
               if (modeIndex != 6) {
                  throw FormatFailure.getInstance();
               }
               // each byte is unrandomized with a state derived from its codeword position
               int codewordPosition = bits.byteOffset + 1;
               // Each Base 256 byte is unrandomized by subtracting (149 * position mod 255) + 1
               // and adding 256 if the result falls below 0. At position 1 the offset is 150, so
               // 200 becomes 50 and 100 becomes 206.
               int lengthByte = bits.readBits(8);
               int position = codewordPosition + 1;
               int count = lengthByte - (codewordPosition * 149 % 255 + 1);
               if (count < 0) {
                  count += 256;
               }
               // A length of 0 means the segment runs to the end of the data.
               if (count == 0) {
                  count = bits.available() / 8;
               } else if (count >= 250) {
                  count -= 249;
                  int high = count * 250;
                  int nextByte = bits.readBits(8);
                  int low = nextByte - (position * 149 % 255 + 1);
                  if (low < 0) {
                     low += 256;
                  }
                  count = high + low;
                  position++;
               }
               if (count < 0) {
                  throw FormatFailure.getInstance();
               }
               byte[] segment = new byte[count];
               int i = 0;
               while (i < count) {
                  // Each byte must be present; a segment that runs short fails.
                  if (bits.available() < 8) {
                     throw FormatFailure.getInstance();
                  }
                  int randomized = bits.readBits(8);
                  int value = randomized - (position * 149 % 255 + 1);
                  if (value < 0) {
                     value += 256;
                  }
                  segment[i] = (byte) value;
                  i++;
                  position++;
               }
               // The raw bytes are kept as a segment and also appended to the text as ISO-8859-1,
               // one char per byte.
               byteSegments.add(segment);
               try {
                  result.append(new String(segment, "ISO8859_1"));
               } catch (UnsupportedEncodingException e) {
                  throw new IllegalStateException("Platform does not support required encoding: "
                        .concat(String.valueOf(e)));
               }
            }
         }
         // Each non-ASCII segment returns to ASCII. The loop stops on padding or when the bits run
         // out.
         mode = 2;
      } while (mode != 1 && bits.available() > 0);
      if (resultTrailer.length() > 0) {
         result.append(resultTrailer);
      }
      // byteSegments becomes null when no Base 256 segment was decoded.
      return new DecodedData(resultBytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments, null);
   }

   /**
    * Serializes value to writer with the encoders, value writers, fallback and null-skipping
    * setting from the JsonConfig in target. finish runs before the flush, so anything it writes
    * reaches writer too.
    */
   public void toJson(Object value, Writer writer) throws IOException {
      JsonConfig config = (JsonConfig) this.target;
      JsonStreamWriter jsonWriter = new JsonStreamWriter(writer, config.typeEncoders, config.valueWriters,
            config.fallback, config.skipNulls);
      jsonWriter.writeValue(value);
      jsonWriter.finish();
      jsonWriter.output.flush();
   }

   /**
    * Only type 3 continues the task. A successful task's result becomes the token; a failed task
    * logs its exception and uses the fixed token NO_RECAPTCHA. Either way, the request in target
    * runs with that token and its result is returned. Other types return null.
    */
   @Override
   public Object then(Task task) {
      switch (type) {
         case 3: {
            RecaptchaRequest request = (RecaptchaRequest) this.target;
            String token;
            if (!task.isSuccessful()) {
               Throwable exception = task.getException();
               Checksum.checkNotNull(exception);
               Log.e("RecaptchaCallWrapper",
                     "Failed to get Recaptcha token, error - " + exception.getMessage()
                     + "\n\n Failing open with a fake token.");
               token = "NO_RECAPTCHA";
            } else {
               token = (String) task.getResult();
            }
            return request.execute(token);
         }
         default:
            return null;
      }
   }
}
