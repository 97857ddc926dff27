/*
 * Packs a title, a subtitle and a duration in seconds into a Parcelable so it can travel as the
 * "ARGS" extra of an Intent and be read back by fromIntent. The Parcel constructor reads the
 * fields in the order writeToParcel writes them, so the two must change together.
 */
package app.input;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contents.model.DateTimeInfo;

import java.util.concurrent.TimeUnit;

public final class Args implements Parcelable {
    public Args(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.durationSeconds = -1;
    }

    public Args(DateTimeInfo dateTimeInfo) {
        this.title = dateTimeInfo.getDate();
        this.subtitle = dateTimeInfo.getTime();
        // The id is taken as milliseconds and truncated to whole seconds, e.g. 90500 gives 90; the
        // int cast keeps only the low 32 bits of a larger result.
        this.durationSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(dateTimeInfo.getId());
    }

    public static Args fromIntent(@Nullable Intent intent) {
        final Args args = new Args();
        // Only a null intent yields the empty Args, whose strings are null and duration 0;
        // otherwise the extra is returned as found.
        return intent != null ? intent.getParcelableExtra("ARGS") : args;
    }

    private Args() {
    }

    private Args(@NonNull Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.durationSeconds = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Args> CREATOR = new Creator<Args>() {
        @NonNull
        @Override
        public Args createFromParcel(@NonNull Parcel in) {
            return new Args(in);
        }

        @NonNull
        @Override
        public Args[] newArray(int size) {
            return new Args[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.durationSeconds);
    }

    public String title;
    public String subtitle;
    public int durationSeconds;
}
