package widget.little.zujian.entity;

/**
 * A test record as the records list shows it. The field names are the columns of table dbmodel
 * (id, title, time), which the records screen reads by name.
 */
public class DBmodel {
    private long id;
    private String title;
    private String time;

    public DBmodel() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
