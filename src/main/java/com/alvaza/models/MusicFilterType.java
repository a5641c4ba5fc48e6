/*
 * Audio voice and room filter choices, plus a nested holder for a reverb level.
 */
package com.alvaza.models;

public enum MusicFilterType {
    MUSIC_FILTER_NORMAL, MUSIC_FILTER_BOY, MUSIC_FILTER_GIRL, MUSIC_FILTER_MONSTER, MUSIC_FILTER_CARTOON,
    MUSIC_FILTER_ECHO, MUSIC_FILTER_REVERB, MUSIC_FILTER_ROOM, MUSIC_FILTER_DANCE, MUSIC_FILTER_KTV,
    MUSIC_FILTER_FACTORY, MUSIC_FILTER_ARENA, MUSIC_FILTER_ELECTRI, MUSIC_FILTER_CUSTOM;

    /**
     * Maps an ordinal back to a constant; values outside 0 to 13 throw
     * ArrayIndexOutOfBoundsException, and reordering constants changes the mapping.
     */
    public static MusicFilterType valueOf(int ordinal) {
        return values()[ordinal];
    }

    public static class MusicReverbOption {
        private final float level;

        public MusicReverbOption(float level) {
            this.level = level;
        }

        public float getLevel() {
            return level;
        }
    }
}
