/*
 * Mutable exhibition record: the constructor stores a title, an author and two dates as given,
 * setters replace them and getters return them. Dates are free text, with no parsing and no check
 * that the end follows the start. toString joins all four into the single line that AdminPanel
 * lists.
 */
package model;

import java.io.Serializable;

public class Exhibition implements IExhibition, Serializable {
    
    private static final long serialVersionUID = 12L;
    /**
     * Holds what the constructor and setHeader call the title.
     */
    private String header;
    private String author;
    private String startDate;
    private String endDate;
    
    public Exhibition(final String title, final String author, final String dateStart, final String dateEnd) {
        this.header = title;
        this.author = author;
        this.startDate = dateStart;
        this.endDate = dateEnd;
    }

    @Override
    public void setHeader(final String title) {
        this.header = title;
    }

    @Override
    public void setAuthor(final String author) {
        this.author = author;
    }

    @Override
    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getHeader() {
        return this.header;
    }

    @Override
    public String getAuthor() {
        return this.author;
    }
    
    @Override
    public String getStartDate() {
        return this.startDate;
    }
    
    @Override
    public String getEndDate() {
        return this.endDate;
    }
    
    @Override
    public String toString() {
        // For fields A, B, 1 and 2 the result is "Title: A | Author: B | StartDate: 1 | EndDate:
        // 2"; a null field is appended as the text null.
        return new StringBuilder("Title: ").append(getHeader()).append(" | Author: ").append(getAuthor())
                                           .append(" | StartDate: ").append(getStartDate()).append(" | EndDate: ")
                                           .append(getEndDate()).toString();
    }  
    
}
