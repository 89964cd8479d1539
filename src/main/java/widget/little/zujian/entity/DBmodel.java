/*
 * Read-only holder for one record's title and time text; the class itself never sets either field.
 */
package widget.little.zujian.entity;

/**
 * A test record as the records list shows it. The field names are the columns of table dbmodel,
 * which the records screen reads by name, newest id first.
 */
public class DBmodel {
    private String title;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
