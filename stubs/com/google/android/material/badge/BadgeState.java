// Stand-in for Material Components' BadgeState: the badge settings a caller overrides (a) and those in force (b).
package com.google.android.material.badge;

public final class BadgeState {
    public final State a = new State();
    public final State b = new State();

    public static final class State {
        /** Background colour. */
        public Integer c;
        /** Horizontal offset. */
        public int w;
        /** Vertical offset. */
        public int x;
    }
}
