/*
 * Completion state of a node, stored as the exact strings Gson reads and writes, which toString
 * also returns. getIcon gives a glyph for Completed and Incompleted and a fallback glyph for
 * NotAttempted. getByValue parses looser input than Gson accepts.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

   public enum NodeState
    {
       @SerializedName("not attempted")
       NotAttempted("not attempted"),

       @SerializedName("incomplete")
       Incompleted("incomplete"),

       @SerializedName("completed")
       Completed("completed");

        private final String type;

        private NodeState(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return this.type;
        }

        public String getIcon() {
            switch (this) {
                case Completed:
                    return "\uf058";
                case Incompleted:
                    return "\uea68";
            }

            return "\uf10c";
        }

        /**
         * Null becomes NotAttempted, and exactly "Started" becomes Incompleted; that check is
         * case-sensitive and runs before lowercasing, so "started" falls to the default. Matching
         * is otherwise case-insensitive, e.g. "COMPLETED" gives Completed, and unknown text gives
         * NotAttempted.
         */
        public static NodeState getByValue(String value) {

            if (value == null) {
                value = NodeState.NotAttempted.toString();
            }
            if(value.equals("Started")) {
                value = NodeState.Incompleted.toString();
            }

            switch (value.toLowerCase()) {
                case "completed":
                    return Completed;
                case "not attempted":
                    return NotAttempted;
                case "incomplete":
                    return Incompleted;
                default:
                    return NotAttempted;
            }

        }

    }
