/*
 * Models an error payload read from JSON by Gson: a flag saying whether to show it, a numeric
 * code, and a nested ui block with a title, a message and buttons. Callers reach the ui block only
 * through getMessage and getButtons. Each Button may carry a Link, whose params hold a path and a
 * raw JSON body. Deserialization sets every field; the only setter is Link.setUrl.
 */
package com.elmera.commons.model;

import com.google.gson.JsonObject;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("displayError")
    private boolean displayError;

    @SerializedName("code")
    private int code;

    @SerializedName("ui")
    private Ui ui;

    public boolean isDisplayError() {
        return displayError;
    }

    public int getCode() {
        return code;
    }

    /**
     * Reads through ui, so this and getButtons need the "ui" object to have been present in the
     * parsed JSON.
     */
    public String getMessage() {
        return ui.message;
    }

    public List<Button> getButtons() {
        return ui.buttons;
    }

    @Override
    public String toString() {
        return "ErrorResponse{" +
                "displayError=" + displayError +
                ", ui=" + ui +
                '}';
    }

    /**
     * Private, so the nested block is exposed only piece by piece through the outer getters.
     */
    private static class Ui {
        @SerializedName("title")
        private String title;

        @SerializedName("message")
        private String message;

        @SerializedName("buttons")
        private List<Button> buttons;

        @Override
        public String toString() {
            return "Ui{" +
                    "title='" + title + '\'' +
                    ", message='" + message + '\'' +
                    ", buttons=" + buttons +
                    '}';
        }
    }

    public static class Button {

        @SerializedName("text")
        private String text;

        @SerializedName("label")
        private String label;

        @SerializedName("link")
        private Link link;

        /**
         * Falls back to the "text" key when "label" is absent; for example {"text":"OK"} yields
         * "OK", while {"text":"OK","label":"Close"} yields "Close".
         */
        public String getLabel() {
            if(label == null) {
                return text;
            }
            return label;
        }

        public Link getLink() {
            return link;
        }

        @Override
        public String toString() {
            return "Button{" +
                    "label='" + getLabel() + '\'' +
                    ", link='" + link + '\'' +
                    '}';
        }
    }

    public static class Link {
        @SerializedName("url")
        private String url;

        /**
         * Mapped from the JSON key "json", not "params".
         */
        @SerializedName("json")
        private LinkParams params;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class LinkParams {
        @SerializedName("path")
        private String path;

        @SerializedName("body")
        private JsonObject body;
    }
}
