/*
 * Holds three String fields, reachable both directly and through get/set pairs on the same field.
 * Nothing is validated or converted, so hasRedPacket stays text.
 */
package com.zaldavan.mall.model.entity;

public class AdModel {

    public String hasRedPacket;
    public String packetid;
    public String platform;

    public String getHasRedPacket() {
        return hasRedPacket;
    }

    public void setHasRedPacket(String hasRedPacket) {
        this.hasRedPacket = hasRedPacket;
    }

    public String getPacketid() {
        return packetid;
    }

    public void setPacketid(String packetid) {
        this.packetid = packetid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
