/*
 * Stand-in for the Umeng social SDK's SocializeEntity (not served on Maven Central): the share
 * service a share was posted through, handed to the share listener.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {

    private final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public String toString() {
        return "SocializeEntity[" + descriptor + "]";
    }
}
