/*
 * Static helpers format and parse dates for a tracker and summarize lists of WeightLoss entries.
 * Entry timestamps from getCreated_at and the argument of getSummaryDate are in seconds and are
 * multiplied by 1000 before reaching Calendar, which works in milliseconds. The month helpers map
 * 1-based month numbers to names and day counts, and getAddEnteryDate relies on getMonthname on
 * older SDK levels.
 */
package com.ixnorix.app.utils;

import android.os.Build;
import android.util.Log;

import com.ixnorix.app.model.tracker.WeightLoss;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TrackerUtils {
    /**
     * Returns today's date as day-month-year. On API N and above, SimpleDateFormat zero-pads the
     * day and takes the month name from the default locale, so day 5 of March gives "05-Mar-" plus
     * the year; below N the day is not padded, giving "5-Mar-" plus the year.
     */
    public static String getAddEnteryDate(){
        String  date = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Calendar mcurrentDate = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            date =sdf.format(mcurrentDate.getTime());
        } else {
            Calendar cal = Calendar.getInstance();
            int mDay = cal.get(Calendar.DAY_OF_MONTH);
            int mMonth = cal.get(Calendar.MONTH);
            int mYear = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 puts it in the 1..12 range that
            // getMonthname expects.
            date = mDay+"-"+getMonthname(mMonth+1)+"-"+mYear;
        }
        return date;
    }

    public static String getdate(long milliSeconds){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        Date mDate = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
         // In "dd/MM/yyyy" the first two characters are the zero-padded day of the month, so the
         // result runs from "01" to "31".
         return sdf.format(mDate).substring(0,2);
    }
    /**
     * Takes seconds. It returns "Today" when both formatted day strings match in the default time
     * zone, otherwise "dd-MMM-yyyy".
     */
    public static String getSummaryDate(long seconds){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentdate = sdf.format(Calendar.getInstance().getTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds*1000L);
        Date mDate = calendar.getTime();
        if(currentdate.equals(sdf.format(mDate)))
            return "Today";
        else
        {
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");

           return sdf1.format(mDate);
        }

    }
    public static String getday(long milliSeconds){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        Date mDate = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        // Takes the first three characters of the full weekday name, so "Monday" gives "Mon" in an
        // English locale.
        return sdf.format(mDate).substring(0,3);
    }

    /**
     * Parses "dd/MM/yyyy" as local midnight in epoch milliseconds, and returns 0 if parsing fails.
     */
    public static long getTimestampinMillies(String dateinString) {
        long timestamp = 0;
        SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date mDate = sf.parse(dateinString);
             timestamp = mDate.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static int getMonthPosition(String monthName){
        // The comparison below is case-sensitive against lowercase prefixes: "march" gives 3 but
        // "March" gives 0. Any name shorter than three characters throws
        // StringIndexOutOfBoundsException.
        Log.d("TAG", "getMonthPosition: "+monthName.substring(0,3));

        if(monthName.substring(0,3).equals("jan"))
            return 1;
        else if(monthName.substring(0,3).equals("feb"))
            return 2;
        else if(monthName.substring(0,3).equals("mar"))
            return  3;
        else if(monthName.substring(0,3).equals("apr"))
            return 4;
        else if(monthName.substring(0,3).equals("may"))
            return 5;
        else if(monthName.substring(0,3).equals("jun"))
            return 6;
        else if(monthName.substring(0,3).equals("jul"))
            return 7;
        else if(monthName.substring(0,3).equals("aug"))
            return 8;
        else if(monthName.substring(0,3).equals("sep"))
            return 9;
        else if(monthName.substring(0,3).equals("oct"))
            return 10;
        else if(monthName.substring(0,3).equals("nov"))
            return 11;
        else if(monthName.substring(0,3).equals("dec"))
            return 12;
        else return 0;

    }

    /**
     * Returns the arithmetic mean of the weights, and an empty list gives NaN from 0f/0. For
     * example, weights 70, 72 and 74 give 72.0.
     */
    public static float getMovingAverage(List<WeightLoss> weightData) {
        float avgWeightLoss = 0;
        for(int i =0;i<weightData.size();i++)
            avgWeightLoss = avgWeightLoss+weightData.get(i).getWeight();
             return (avgWeightLoss / weightData.size());
        }


    public static String getLossWeek(List<WeightLoss> weightData) {
        for(int i =0;i<weightData.size();i++)
            weightData.get(i).getWeight();
         // Positive when the last entry weighs less than the first.
         int weightLoss = (weightData.get(0).getWeight() - weightData.get(weightData.size()-1).getWeight());
         if(weightLoss == 0)
             return "0";
        // getdate returns only the day of the month, so dateDiff is the gap between the two day
        // numbers. For example, entries on day 3 and day 24 with a loss of 6 give a dateDiff of
        // 21, then 3 weeks, then "2.00".
        int firstdaycal = Integer.parseInt(getdate(weightData.get(0).getCreated_at() * 1000L));
        int lastdaycal = Integer.parseInt(getdate(weightData.get(weightData.size()-1).getCreated_at()*1000L));
        float dateDiff = lastdaycal - firstdaycal;

        float average = dateDiff / 7;
         if(dateDiff == 0)
             return "0";
        String weeks = String.format("%.0f", average);
        // Less than half a week rounds to zero weeks
        if(Integer.parseInt(weeks) == 0)
            return "0";
        // Divided in floating point: a loss of 5 over 2 weeks gives "2.50".
        float ss = ((float) weightLoss / Integer.parseInt(weeks));
        return String.format("%.2f", ss);
    }


    /**
     * Maps a 1-based month to its full English name, and gives an empty string outside 1..12.
     */
    public static String getLogbookMonthName(int m){
        if(m == 1)
            return "January";
        else if(m == 2)
            return "February";
        else if(m == 3)
            return  "March";
        else if(m == 4)
            return  "April";
        else if(m == 5)
            return "May";
        else if(m == 6)
            return "June";
        else if(m == 7)
            return "July";
        else if(m == 8)
            return "August";
        else if(m == 9)
            return "September";
        else if(m == 10)
            return "October";
        else if(m == 11)
            return "November";
        else if(m == 12)
            return "December";
        else
            return "";
    }

    /**
     * Maps a 1-based month to its last day number as a string, and gives an empty string outside
     * 1..12.
     */
    public static String getMonthLastDate(int albumlogMonth) {
        if (albumlogMonth == 1)
            return "31";
        else if (albumlogMonth == 2)
            return "28";
        else if (albumlogMonth == 3)
            return "31";
        else if (albumlogMonth == 4)
            return "30";
        else if (albumlogMonth == 5)
            return "31";
        else if (albumlogMonth == 6)
            return "30";
        else if (albumlogMonth == 7)
            return "31";
        else if (albumlogMonth == 8)
            return "31";
        else if (albumlogMonth == 9)
            return "30";
        else if (albumlogMonth == 10)
            return "31";
        else if (albumlogMonth == 11)
            return "30";
        else if (albumlogMonth == 12)
            return "31";
        else
            return "";
    }
    /**
     * Maps a 1-based month to its three-letter English abbreviation, and gives an empty string
     * outside 1..12.
     */
    public static String getMonthname(int m){
        if(m == 1)
            return "Jan";
        else if(m == 2)
            return "Feb";
        else if(m == 3)
            return  "Mar";
        else if(m == 4)
            return  "Apr";
        else if(m == 5)
            return "May";
        else if(m == 6)
            return "Jun";
        else if(m == 7)
            return "Jul";
        else if(m == 8)
            return "Aug";
        else if(m == 9)
            return "Sep";
        else if(m == 10)
            return "Oct";
        else if(m == 11)
            return "Nov";
        else if(m == 12)
            return "Dec";
        else
            return "";
    }
}
