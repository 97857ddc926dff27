package com.elmera.commons.model;

import com.google.gson.m_2;

import java.util.List;

import kh.c_2;

/**
 * Wire model for an error body; each field is filled from the JSON key named in its annotation,
 * not from the field name.
 */
public class ErrorResponse {

    @c_2("displayError")
    private boolean displayError;

    @c_2("code")
    private int code;

    @c_2("ui")
    private Ui ui;

    public boolean isDisplayError() {
        return displayError;
    }

    public int getCode() {
        return code;
    }

    /**
     * Throws NullPointerException when the body carried no "ui" object; getButtons has the same
     * precondition.
     */
    public String getMessage() {
        return ui.message;
    }

    public List<Button> getButtons() {
        return ui.buttons;
    }

    /**
     * The code field is not part of this text, so two responses differing only in code print
     * alike.
     */
    @Override
    public String toString() {
        return "ErrorResponse{" +
                "displayError=" + displayError +
                ", ui=" + ui +
                '}';
    }

    private static class Ui {
        @c_2("title")
        private String title;

        @c_2("message")
        private String message;

        @c_2("buttons")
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

    /**
     * A button may carry its caption under "text" or "label"; the label key wins when both are
     * present.
     */
    public static class Button {

        @c_2("text")
        private String text;

        @c_2("label")
        private String label;

        @c_2("link")
        private Link link;

        /**
         * Returns null only when neither "label" nor "text" was sent.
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
        @c_2("url")
        private String url;

        /**
         * The JSON key is "json", not "params"; renaming the key breaks parsing of existing
         * payloads.
         */
        @c_2("json")
        private LinkParams params;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class LinkParams {
        @c_2("path")
        private String path;

        @c_2("body")
        private m_2 body;
    }
}
