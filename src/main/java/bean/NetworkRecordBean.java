/*
 * Holds one network measurement record in six public string fields, which the constructor fills:
 * download, upload, shake, packet loss, type and time.
 */
package bean;

public class NetworkRecordBean {
    public String download;
    public String upload;
    public String shake;
    public String packetLoss;
    public String type;
    public String time;

    public NetworkRecordBean(String download, String upload, String shake, String packetLoss, String type, String time) {
        this.download = download;
        this.upload = upload;
        this.shake = shake;
        this.packetLoss = packetLoss;
        this.type = type;
        this.time = time;
    }
}
