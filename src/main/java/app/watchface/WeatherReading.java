/*
 * Holds one weather sample: time, temperature, feels-like value, day flag, wind, rain, humidity,
 * UV index and pressure. It derives calendar parts from the timestamp. Each date getter builds a
 * fresh Calendar in the default time zone and reads the timestamp as milliseconds since the epoch.
 * toString combines those getters with the stored values.
 */
package app.watchface;

import java.util.Calendar;
import java.util.Locale;

public final class WeatherReading {
   public final long timestamp;
   public final float temperature;
   public final int feelsLike;
   public final boolean daytime;
   public final float windSpeed;
   public final float rain;
   public final int humidity;
   public final float uvIndex;
   public final float pressure;

   public WeatherReading(long timestamp, float temperature, int feelsLike, boolean daytime, float windSpeed, float rain, int humidity, float uvIndex, float pressure) {
      this.timestamp = timestamp;
      this.temperature = temperature;
      this.feelsLike = feelsLike;
      this.daytime = daytime;
      this.windSpeed = windSpeed;
      this.rain = rain;
      this.humidity = humidity;
      this.uvIndex = uvIndex;
      this.pressure = pressure;
   }

   public final int getDayOfMonth() {
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      calendar.setTimeInMillis(this.timestamp);
      // Field 5 is Calendar's DAY_OF_MONTH.
      return calendar.get(5);
   }

   public final int getFeelsLike() {
      return this.feelsLike;
   }

   public final int getHourOfDay() {
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      calendar.setTimeInMillis(this.timestamp);
      // Field 11 is HOUR_OF_DAY, which runs from 0 to 23.
      return calendar.get(11);
   }

   public final int getHumidity() {
      return this.humidity;
   }

   public final int getMinute() {
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      calendar.setTimeInMillis(this.timestamp);
      // Field 12 is MINUTE.
      return calendar.get(12);
   }

   public final int getMonth() {
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      calendar.setTimeInMillis(this.timestamp);
      // Field 2, MONTH, counts from 0. Adding 1 gives 1 for January through 12 for December.
      return calendar.get(2) + 1;
   }

   public final float getPressure() {
      return this.pressure;
   }

   public final float getTemperature() {
      return this.temperature;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final float getUvIndex() {
      return this.uvIndex;
   }

   public final float getWindSpeed() {
      return this.windSpeed;
   }

   public final int getYear() {
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      calendar.setTimeInMillis(this.timestamp);
      // Field 1 is YEAR.
      return calendar.get(1);
   }

   public final boolean isDay() {
      return this.daytime;
   }

   @Override
   public final String toString() {
      // Each getter call builds its own Calendar, so these five calls read the same timestamp five
      // times.
      int hour = this.getHourOfDay();
      int minute = this.getMinute();
      int day = this.getDayOfMonth();
      int month = this.getMonth();
      int year = this.getYear();
      float temperature = this.temperature;
      float windSpeed = this.windSpeed;
      float rain = this.rain;
      float uvIndex = this.uvIndex;
      int humidity = this.humidity;
      float pressure = this.pressure;
      StringBuilder builder = new StringBuilder();
      // Time and date parts are not zero-padded, so 9:05 prints as "9:5". The feels-like value and
      // the day flag are left out of this text.
      builder.append(hour);
      builder.append(":");
      builder.append(minute);
      builder.append(" ");
      builder.append(day);
      builder.append("/");
      builder.append(month);
      builder.append("/");
      builder.append(year);
      builder.append(" Temp: ");
      builder.append(temperature);
      builder.append(", Wind: ");
      builder.append(windSpeed);
      builder.append(", Rain: ");
      builder.append(rain);
      builder.append(", UV: ");
      builder.append(uvIndex);
      builder.append(", Humidity: ");
      builder.append(humidity);
      builder.append(", Pressure: ");
      builder.append(pressure);
      return builder.toString();
   }
}
