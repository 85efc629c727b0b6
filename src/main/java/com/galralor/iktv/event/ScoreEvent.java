/*
 * Three structurally identical classes each hold one final name string for a score search; only
 * the class type separates them, so a reader picks the search kind by which class arrives.
 */
package com.galralor.iktv.event;

public class ScoreEvent {
    public static class SearchImageScoreEvent {
        private final String name;

        public SearchImageScoreEvent(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class SearchMusicScoreEvent {
        private final String name;

        public SearchMusicScoreEvent(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class SearchScoreEvent {
        private final String name;

        public SearchScoreEvent(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
