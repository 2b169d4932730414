/*
 * Supplies one TextView per weekday for a calendar header, in order from the calendar's first day
 * of the week. Each view shows the narrow day name on Android O and later, or the short name
 * otherwise, in the view's locale. Its content description is built from the full day name in the
 * default locale.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Adapter for the Calendar body days, representing their labels and weekdays.
 *
 * <p>These adapters have labels are the one letter weekday labels. Ex: 'M' for Monday.
 *
 */
public final class WeekdayAdapter extends BaseAdapter {

  public static final int dayNameStyle = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT;

  /**
   * Shared calendar that every getView call changes by setting DAY_OF_WEEK before reading the
   * name.
   */
  public final Calendar calendar = CalendarUtils.createCalendar(null);

  public final int daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
  public final int firstDayOfWeek = calendar.getFirstDayOfWeek();

  @Override
  public final int getCount() {
    return daysInWeek;
  }

  @Override
  public final Object getItem(int position) {
    if (position >= daysInWeek) {
      return null;
    }
    // Converts to Calendar's 1-based day numbers. With firstDayOfWeek = 2 and 7 days, position 0
    // becomes 2, and position 6 becomes 8, which wraps to 1.
    position += firstDayOfWeek;
    if (position > daysInWeek) {
      position -= daysInWeek;
    }
    return position;
  }

  @Override
  public final long getItemId(int position) {
    // Every item reports the same id, 0.
    return 0;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view is reused as is, and only a null convertView inflates a new header cell.
    TextView view = (TextView) convertView;

    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      view = (TextView) inflater.inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
    }
    position += firstDayOfWeek;
    if (position > daysInWeek) {
      position -= daysInWeek;
    }
    Calendar calendar = this.calendar;
    calendar.set(Calendar.DAY_OF_WEEK, position);
    view.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, dayNameStyle, view.getResources().getConfiguration().locale));
    view.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header),
            calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
    return view;
  }
}
