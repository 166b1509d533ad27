/*
 * Carries the text of one FAQ answer. Through Parcelable it can travel in intents and saved state.
 */
package com.ixnorix.app.ui.faq;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer shown under a FAQ question when it is expanded.
 */
public class Answer implements Parcelable {
    private final String answer;

    public Answer(String answer) {
        this.answer = answer;
    }

    /**
     * Reads the single string that writeToParcel writes; a null answer is written and read back as
     * null.
     */
    protected Answer(Parcel in) {
        answer = in.readString();
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild Answer objects from a parcel.
     */
    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
