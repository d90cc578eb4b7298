package me.parlor.presentation.naviagtor.transition;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransitionHelper {

    /**
     * Provide correctly shared element system transitions if they are used
     * @param activity current active activity
     * @param includeStatusBar whether to include the status bar in the transition
     * @param otherParticipants other participant for transition
     * @return array of transition participants
     */
    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] createSafeTransitionParticipants(@NonNull Activity activity, boolean includeStatusBar,
                                                                                         @Nullable Pair... otherParticipants) {

        // Avoid system UI glitches
        View decor = activity.getWindow().getDecorView();
        // Stays null when the status bar is excluded, so it is skipped below.
        View statusBar = null;
        if (includeStatusBar) {
            statusBar = decor.findViewById(android.R.id.statusBarBackground);
        }
        // findViewById returns null when the window has no such view; a null view is left out.
        View navBar = decor.findViewById(android.R.id.navigationBarBackground);

        // Create pair of transition participants.
        List<Pair> participants = new ArrayList<>(3);
        addNonNullViewToTransitionParticipants(statusBar, participants);
        addNonNullViewToTransitionParticipants(navBar, participants);
        // only add transition participants if there's at least one none-null element
        if (otherParticipants != null && !(otherParticipants.length == 1
                && otherParticipants[0] == null)) {
            // A null array, or an array holding a single null, adds nothing; nulls among several
            // entries are kept. Example: both bars found plus two other pairs gives four entries.
            participants.addAll(Arrays.asList(otherParticipants));
        }
        return participants.toArray(new Pair[participants.size()]);
    }

    /**
     * Pairs the view with its current transition name.
     */
    private static void addNonNullViewToTransitionParticipants(View view, List<Pair> participants) {
        if (view == null) {
            return;
        }
        participants.add(new Pair<>(view, view.getTransitionName()));
    }
}
