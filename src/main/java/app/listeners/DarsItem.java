/*
 * Holds one list row's data: the id sent to the player, the shown serial number, the title (also
 * used as the downloaded file's base name), and the duration text.
 */
package app.listeners;

public final class DarsItem {

    public final String duration;
    public final int number;
    public int darsId;
    public String title;

    public DarsItem(int idOfDars, int serialNumber, String darsTitle, String duration) {
        this.darsId = idOfDars;
        this.title = darsTitle;
        this.duration = duration;
        this.number = serialNumber;
    }

}
