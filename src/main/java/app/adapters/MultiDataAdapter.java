/*
 * One adapter serves five kinds of list, fixed by mode: errors, health records, measurements,
 * permissions and sleep records. The mode picks the row layout and holder in onCreateViewHolder,
 * and onBindViewHolder casts the holder and the item to the types of that same mode, so items must
 * match the mode or binding throws ClassCastException. Modes 0 to 3 copy the caller's list, while
 * mode 4 works on the caller's list itself, which updateData then clears and refills. Any mode
 * other than 0 to 3 gets the sleep layout and binding.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.devices.WatchUtilsKt;
import app.layout.BaseItemAdapter;
import app.layout.DndSwitchClickListener;
import app.watchface.ErrorTimestamp;
import app.watchface.HealthRecord;
import app.watchface.PermissionEntry;
import app.watchface.SleepRecord;
import app.watchface.TimeEntry;

import com.cyrevia.chronos.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class MultiDataAdapter extends BaseItemAdapter {
    public final ArrayList items;
    public final int mode; // 0 = Error, 1 = Health, 2 = Measure, 3 = Permission, 4 = Sleep

    /**
     * Despite its name, errorData receives the items for whichever mode is chosen.
     */
    public MultiDataAdapter(ArrayList errorData, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
            case 2:
            case 3:
                items = new ArrayList();
                items.addAll(errorData);
                break;
            case 4:
                // sleep data is kept as the caller's list
                this.items = errorData;
                break;
            default:
                this.items = new ArrayList();
                this.items.addAll(errorData);
                break;
        }
    }

    @Override
    public DndSwitchClickListener onCreateViewHolder(RecyclerView recyclerView) {
        switch (mode) {
            case 0 -> {
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.error_item, recyclerView, false);
                Objects.requireNonNull(view);

                // Unlike the other holders, ErrorHolder takes no context.
                return new ErrorHolder(view);
            }
            case 1 -> {
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.health_item, recyclerView, false);
                Objects.requireNonNull(view);
                Context context = recyclerView.getContext();
                return new HealthHolder(context, view);
            }
            case 2 -> {
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.measure_item, recyclerView, false);
                Objects.requireNonNull(view);
                Context context2 = recyclerView.getContext();
                return new TimeValueHolder(context2, view);

            }
            case 3 -> {
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.permission_item, recyclerView, false);
                Objects.requireNonNull(view);
                Context context = recyclerView.getContext();
                return new TitleDescHolder(context, view);
            }
            // Mode 4 and any unlisted mode inflate the sleep row.
            default -> {
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.sleep_item, recyclerView, false);
                Objects.requireNonNull(view);
                Context context = recyclerView.getContext();
                return new TimeViewHolder(context, view);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every mode returns the size of items, so the count never depends on mode.
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(DndSwitchClickListener viewHolder, int position) {
        switch (mode) {
            case 0 -> {
            ErrorHolder holder = (ErrorHolder) viewHolder;
            // The item at this position must be an ErrorTimestamp; its code picks both the
            // description text from describeEvent and the icon below.
            ErrorTimestamp errorData = (ErrorTimestamp) items.get(position);
            int errorCode = errorData.code;
            String errorString = WatchUtilsKt.describeEvent(errorCode);
            // Hour 9, minute 5, second 7 gives "09:05:07"; %02d pads each part to two digits.
            String timeString = String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(errorData.hour), Integer.valueOf(errorData.minute), Integer.valueOf(errorData.second)});
            holder.errorDate.setText(timeString);
            holder.errorName.setText(errorString);
            // Codes listed together share one icon; -1 has its own, and any code not listed, such
            // as 16, 17 or anything above 39, gets the default icon.
            int image = switch (errorCode) {
                case -1 -> 2131230955;
                case 0, 32, 34, 36 -> 2131231161;
                case 1, 31, 33 -> 2131231024;
                case 2, 23 -> 2131230963;
                case 3 -> 2131230932;
                case 4 -> 2131230933;
                case 5 -> 2131231011;
                case 6, 8, 30, 35 -> 2131231000;
                case 7 -> 2131231165;
                case 9, 10, 11, 12, 13, 14, 15 -> 2131230988;
                case 18 -> 2131231180;
                case 19, 21, 24, 25 -> 2131231179;
                case 20 -> 2131231181;
                case 22 -> 2131230899;
                case 26, 27, 28, 29 -> 2131230900;
                case 37, 38, 39 -> 2131231009;
                default -> 2131231177;
            };

            holder.errorIcon.setImageResource(image);

        }
            case 1 -> {
                HealthHolder healthHolder = (HealthHolder) viewHolder;
                HealthRecord health = (HealthRecord) items.get(position);

                // The year is printed as two digits after a fixed "20", and the date reads day
                // first, then month.
                String dateString = String.format("%02d-%02d-20%02d", new Object[]{Integer.valueOf(health.day), Integer.valueOf(health.month), Integer.valueOf(health.year)});
                healthHolder.date.setText(dateString);

                // Hour 7 and minute 3 show as "07:03".
                String time = String.format("%02d:%02d", new Object[]{Integer.valueOf(health.hour), Integer.valueOf(health.minute)});
                healthHolder.time.setText(time);

                // The cast throws ClassCastException if value holds anything but a CharSequence.
                healthHolder.value.setText((CharSequence) health.value);

                // the value is not used
                Object pattern = WatchUtilsKt.macPattern;
                int healthType = health.type;
                // Types 1 to 4 each have their own icon; any other type falls back to a shared
                // default.
                int image = switch (healthType) {
                    case 1 -> 2131230991;
                    case 2 -> 2131230987;
                    case 3 -> 2131230988;
                    case 4 -> 2131230990;
                    default -> 2131230989;
                };
                healthHolder.type.setImageResource(image);
            }
            case 2 -> {
                TimeValueHolder timeValueHolder = (TimeValueHolder) viewHolder;
                TimeEntry measure = (TimeEntry) items.get(position);
                // Measurement time and value are shown as given; the casts throw
                // ClassCastException if either is not a CharSequence.
                timeValueHolder.timeView.setText((CharSequence) measure.time);
                timeValueHolder.valueView.setText((CharSequence) measure.value);
            }
            case 3 -> {
                TitleDescHolder titleDescHolder = (TitleDescHolder) viewHolder;
                PermissionEntry permission = (PermissionEntry) items.get(position);
                // Title and description are shown as stored, with the same CharSequence cast rule.
                titleDescHolder.title.setText((CharSequence) permission.title);
                titleDescHolder.desc.setText((CharSequence) permission.desc);
            }
            default -> {
                TimeViewHolder viewHolderTimeView = (TimeViewHolder) viewHolder;
                SleepRecord sleep = (SleepRecord) items.get(position);
                Calendar wakeTime = Calendar.getInstance(Locale.getDefault());
                int sleepHour = sleep.hour;
                // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, so the sleep start is set on
                // today's date with seconds left as they are.
                wakeTime.set(11, sleepHour);
                int sleepMinute = sleep.minute;
                wakeTime.set(12, sleepMinute);
                int minutes = sleep.duration;
                // add rolls over hours and days, so a start of 23:30 with 45 minutes gives an end
                // of 00:15.
                wakeTime.add(12, minutes);
                String time2 = String.format("%02d:%02d - %02d:%02d", new Object[]{Integer.valueOf(sleepHour), Integer.valueOf(sleepMinute), Integer.valueOf(wakeTime.get(11)), Integer.valueOf(wakeTime.get(12))});
                viewHolderTimeView.timeText.setText(time2);

                // The duration label is built from the same minute count used for the end time.
                String duration = WatchUtilsKt.formatMinutes(minutes);
                viewHolderTimeView.durationText.setText(duration);

                Context context = viewHolderTimeView.context;
                String type;
                switch (sleep.type) {
                    case 1 -> type = context.getString(R.string.light_sleep);
                    case 2 -> type = context.getString(R.string.deep_sleep);
                    // Only the awake label is a fixed English string; the two sleep labels come
                    // from string resources and follow the device language.
                    default -> type = "Awake";
                }
                viewHolderTimeView.typeText.setText((CharSequence) type);
            }
        }
    }

    /**
     * Every mode clears and refills the same way; in mode 4 this changes the list the caller
     * handed to the constructor.
     */
    public void updateData(ArrayList newData) {
        switch (mode) {
            case 0 -> {
                items.clear();
                items.addAll(newData);
                // notifyDataSetChanged rebinds all rows, as no item-level change is reported.
                notifyDataSetChanged();
            }
            case 1 -> {
                items.clear();
                items.addAll(newData);
                notifyDataSetChanged();
            }
            case 2 -> {
                items.clear();
                items.addAll(newData);
                notifyDataSetChanged();
            }
            default -> {
                items.clear();
                items.addAll(newData);
                notifyDataSetChanged();
            }
        }
    }
}
