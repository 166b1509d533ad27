/*
 * Gson data classes for an FAQ response: the list of question and answer pairs, plus two flags and
 * a string map from the same payload.
 */
package com.ixnorix.app.ui.faq;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class FaqModel {

    public static class FaqResponse {
        /**
         * Keys are matched exactly, including case, and absent keys leave lists and maps null and
         * booleans false.
         */
        @SerializedName("faq")
        public ArrayList<Faq> FaqList;
        @SerializedName("cancel__subscription_needed")
        public boolean cancel__subscription_needed;
        @SerializedName("device_deregister_enable")
        public boolean deviceDeregisterEnable;
        @SerializedName("special_plan_alerts")
        public HashMap<String, String> alerts;
    }

    public static class Faq {
        @SerializedName("Question")
        public String question;
        @SerializedName("Answer")
        public String answer;
    }

}
