/*
 * A plain holder whose title and details stay null until set; YojanaAdapter shows the title, and
 * the details go on to the details screen.
 */
package com.bridalor.kisanyojana;

/**
 * One entry of a category's asset: its title and details.
 */
public class StringHolder {

    private String title;
    private String details;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
