/*
 * Mutable exhibition record with a title, an author, a start date and an end date, all kept as
 * plain strings.
 */
package model;

public interface IExhibition {
    
    void setHeader(String title);
    
    void setAuthor(String author);
    
    void setStartDate(String startDate);
    
    void setEndDate(String endDate);
    
    String getHeader();

    String getAuthor();
    
    String getStartDate();
    
    String getEndDate();
    
}
