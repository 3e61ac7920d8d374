/*
 * Finds the four corners of a patch of set pixels in a BitMatrix. A BitMatrix constructor seeds a
 * small box around a point. findCorners widens each side in turn until none rests on set pixels,
 * then casts longer and longer diagonals inward from each box corner with traceLine. scanLine and
 * traceLine read image, which only the BitMatrix constructors set. Each failure throws the shared
 * ScanFailedException.INSTANCE. getAge is separate from all this and reads only left.
 */
package app.watchface;

import java.util.Calendar;

import c0.FileUtils;
import fc.ScanFailedException;
import fc.ScreenPoint;
import je.TimeUnit2;
import je.TimeUnitConvertKt;
import mc.BitMatrix;
import comparison.ComparisonUtil;
import z.FloatRoundKt;

public final class RegionScanner {
   /**
    * The BitMatrix constructors copy width and height from the image. findCorners fails when a
    * side reaches them.
    */
   public int width = 0;
   public int height = 0;
   // As the user profile: the birth year * 100 + month (see getAge).
   public int left;
   public BitMatrix image;
   /**
    * In the BitMatrix constructors this holds the start box's lowest x, which is x minus half the
    * start size. findCorners starts leftX here.
    */
   public int right;
   /**
    * Holds the start box's lowest y. findCorners starts upY here.
    */
   public int top;
   /**
    * Holds the start box's highest x, which is x plus half the start size. findCorners starts
    * rightX here.
    */
   public int bottom;
   /**
    * Holds the start box's highest y. findCorners starts downY here.
    */
   public int lowerBound;

   /**
    * Stores the values as given and sets neither image nor height. getAge needs only left, while
    * scanLine, traceLine and findCorners read image.
    */
   public RegionScanner(int width, int right, int bottom, int left, int lowerBound, int top) {
      this.left = left;
      this.width = width;
      this.right = right;
      this.bottom = bottom;
      this.lowerBound = lowerBound;
      this.top = top;
   }

   public RegionScanner(BitMatrix image) throws ScanFailedException {
      // Seeds a 10-pixel box at the image center. For a 100 by 80 image, x is 50 and y is 40,
      // giving a box from x 45 to 55 and from y 35 to 45.
      this(image, 10, image.width / 2, image.height / 2);
   }

   public RegionScanner(BitMatrix image, int initSize, int x, int y) throws ScanFailedException {
      this.image = image;
      this.height = image.height;
      this.width = image.width;
      // Integer halving makes an odd size act like the even size below it: 11 gives halfSize 5,
      // the same box as 10.
      int halfSize = initSize / 2;
      this.right = x - halfSize;
      this.bottom = x + halfSize;
      this.top = y - halfSize;
      this.lowerBound = y + halfSize;
      // The whole start box must lie inside the image. Any edge at or beyond the bounds fails at
      // once.
      if (this.top < 0 || this.right < 0 || this.lowerBound >= this.height || this.bottom >= this.width) {
         throw ScanFailedException.INSTANCE;
      }
   }

   // Returns true if any set pixel lies on the horizontal (or vertical) segment from..to at the fixed coordinate.
   public final boolean scanLine(boolean horizontal, int from, int to, int fixed) {
      int pos;
      if (horizontal) {
         // Both ends are included. When from is greater than to, nothing is read and the result is
         // false.
         for(pos = from; pos <= to; ++pos) {
            if (this.image.get(pos, fixed)) {
               return true;
            }
         }
      } else {
         for(pos = from; pos <= to; ++pos) {
            if (this.image.get(fixed, pos)) {
               return true;
            }
         }
      }

      return false;
   }

   // Grows the box outward until every border line is free of set pixels,
   // then looks for one set pixel near each corner of the box.
   public final ScreenPoint[] findCorners() throws ScanFailedException {
      int leftX = this.right;
      int rightX = this.bottom;
      int upY = this.top;
      int downY = this.lowerBound;
      // Starts true only so that the first pass runs. Each pass clears it and sets it again only
      // if some side moved onto set pixels, so the loop ends after a pass in which all four sides
      // stayed put.
      boolean foundOnBorder = true;
      // These flags carry over between passes. Until a side first touches set pixels, it keeps
      // stepping outward over empty lines. After that, it moves only while its line still has set
      // pixels.
      boolean foundOnRight = false;
      boolean foundOnBottom = false;
      boolean foundOnLeft = false;
      boolean foundOnTop = false;
      boolean sizeExceeded;

      while(true) {
         if (!foundOnBorder) {
            sizeExceeded = false;
            break;
         }

         boolean rightHit = true;
         foundOnBorder = false;
         // Example: with rightX at 56 and set pixels only in columns 60 and 61, the scan steps
         // over columns 56 to 59, hits 60 and 61, and stops on the clear column 62.
         while((rightHit || !foundOnRight) && rightX < this.width) {
            rightHit = this.scanLine(false, upY, downY, rightX);
            if (rightHit) {
               ++rightX;
               foundOnRight = true;
               foundOnBorder = true;
            } else if (!foundOnRight) {
               ++rightX;
            }
         }

         // A side that reaches the image edge skips the remaining sides and falls through to
         // sizeExceeded. The right side, for example, walks to the edge when its rows hold no set
         // pixels.
         if (rightX < this.width) {
            boolean bottomHit = true;
            while((bottomHit || !foundOnBottom) && downY < this.height) {
               // The bottom and top scans span the leftX and rightX already moved in this pass, so
               // each side's movement widens the lines the others scan.
               bottomHit = this.scanLine(true, leftX, rightX, downY);
               if (bottomHit) {
                  ++downY;
                  foundOnBottom = true;
                  foundOnBorder = true;
               } else if (!foundOnBottom) {
                  ++downY;
               }
            }

            if (downY < this.height) {
               boolean leftHit = true;
               while((leftHit || !foundOnLeft) && leftX >= 0) {
                  leftHit = this.scanLine(false, upY, downY, leftX);
                  if (leftHit) {
                     --leftX;
                     foundOnLeft = true;
                     foundOnBorder = true;
                  } else if (!foundOnLeft) {
                     --leftX;
                  }
               }

               if (leftX >= 0) {
                  boolean topHit = true;
                  while((topHit || !foundOnTop) && upY >= 0) {
                     topHit = this.scanLine(true, leftX, rightX, upY);
                     if (topHit) {
                        --upY;
                        foundOnBorder = true;
                        foundOnTop = true;
                     } else if (!foundOnTop) {
                        --upY;
                     }
                  }

                  if (upY >= 0) {
                     continue;
                  }
               }
            }
         }

         sizeExceeded = true;
         break;
      }

      if (sizeExceeded) {
         throw ScanFailedException.INSTANCE;
      }

      // The final box width caps each corner search at maxSize - 1 steps.
      int maxSize = rightX - leftX;
      ScreenPoint bottomRight = null;
      ScreenPoint bottomLeft = null;

      for(int step = 1; bottomLeft == null && step < maxSize; ++step) {
         // Each step cuts across the corner at (leftX, downY), from (leftX, downY - step) to
         // (leftX + step, downY). Step 1 reads only (leftX, downY - 1), because that line's length
         // rounds to 1.
         bottomLeft = this.traceLine(leftX, downY - step, leftX + step, downY);
      }

      if (bottomLeft == null) {
         throw ScanFailedException.INSTANCE;
      }

      ScreenPoint topLeft = null;

      for(int step = 1; topLeft == null && step < maxSize; ++step) {
         topLeft = this.traceLine(leftX, upY + step, leftX + step, upY);
      }

      if (topLeft == null) {
         throw ScanFailedException.INSTANCE;
      }

      ScreenPoint topRight = null;

      for(int step = 1; topRight == null && step < maxSize; ++step) {
         topRight = this.traceLine(rightX, upY + step, rightX - step, upY);
      }

      if (topRight == null) {
         throw ScanFailedException.INSTANCE;
      }

      for(int step = 1; bottomRight == null && step < maxSize; ++step) {
         bottomRight = this.traceLine(rightX, downY - step, rightX - step, downY);
      }

      if (bottomRight == null) {
         throw ScanFailedException.INSTANCE;
      }

      float centerX = (float)this.width / 2.0F;
      // Each found point is moved by one pixel, with the direction set by whether bottomRight lies
      // left of the image's horizontal center. Both branches return the points in the order
      // topLeft, bottomLeft, topRight, bottomRight.
      if (bottomRight.x < centerX) {
         return new ScreenPoint[]{new ScreenPoint(topLeft.x - 1.0F, topLeft.y + 1.0F), new ScreenPoint(bottomLeft.x + 1.0F, bottomLeft.y + 1.0F),
               new ScreenPoint(topRight.x - 1.0F, topRight.y - 1.0F), new ScreenPoint(bottomRight.x + 1.0F, bottomRight.y - 1.0F)};
      } else {
         return new ScreenPoint[]{new ScreenPoint(topLeft.x + 1.0F, topLeft.y + 1.0F), new ScreenPoint(bottomLeft.x + 1.0F, bottomLeft.y - 1.0F),
               new ScreenPoint(topRight.x - 1.0F, topRight.y + 1.0F), new ScreenPoint(bottomRight.x - 1.0F, bottomRight.y - 1.0F)};
      }
   }

   // Values above 190000 are read as year * 100 + month and turned into the years passed since then.
   public final int getAge() {
      // Values up to 190000 are used directly. Above that, 199005 splits into year 1990 and month
      // 5, and the result is the elapsed days divided by 365. The value is the birth date in left.
      int age = this.left;
      if (age > 190000) {
         int year = age / 100;
         int month = age % 100;
         Calendar start = Calendar.getInstance();
         Calendar now = Calendar.getInstance();
         // Calendar months count from 0, so month 5 becomes index 4. The day is set to 1 at
         // 00:00:00, and milliseconds keep their value from getInstance.
         start.set(year, month - 1, 1, 0, 0, 0);
         long elapsed = now.getTimeInMillis() - start.getTimeInMillis();
         int init = TimeUnitConvertKt.INIT;
         // Integer division rounds down, so 7000 days give 19.
         age = (int)(TimeUnitConvertKt.toLong(ComparisonUtil.toDuration(elapsed, TimeUnit2.MILLISECONDS), TimeUnit2.DAYS) / 365);
      }

      // The plain or computed value goes through coerceIn with 13 and 150 before it is returned.
      return FileUtils.coerceIn(age, 13, 150);
   }

   // Walks from the first point toward the second and returns the first set pixel met, or null.
   public final ScreenPoint traceLine(float fromX, float fromY, float toX, float toY) {
      double dx = fromX - toX;
      double dy = fromY - toY;
      // From (0, 10) to (10, 0), the length 14.14 rounds to 14, and each step moves about 0.714 in
      // x and -0.714 in y. i runs from 0 to 13, so the end point itself is never read. When the
      // two points coincide, the length is 0 and the method returns null without reading anything.
      int distance = FloatRoundKt.roundToInt((float)Math.sqrt(dy * dy + dx * dx));
      float steps = (float)distance;
      float xStep = (toX - fromX) / steps;
      float yStep = (toY - fromY) / steps;

      for(int i = 0; i < distance; ++i) {
         float t = (float)i;
         int x = FloatRoundKt.roundToInt(t * xStep + fromX);
         int y = FloatRoundKt.roundToInt(t * yStep + fromY);
         if (this.image.get(x, y)) {
            return new ScreenPoint((float)x, (float)y);
         }
      }

      return null;
   }
}
