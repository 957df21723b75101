// Stand-in for the unserved Intsig ID card scan SDK (not the real one), written for this app's callers.
package com.intsig.idcardscan.sdk;

import java.io.Serializable;

/**
 * Stand-in for the unserved Intsig ID card scan SDK (not the real one): the ID card result, which
 * IDCardScanActivity fills from what the user types in. The front side carries name, sex, national,
 * birthday, address and id; the back side issueauthority and validity.
 */
public class ResultData implements Serializable {

    boolean front;
    String name;
    String sex;
    String national;
    String birthday;
    String address;
    String id;
    String issueauthority;
    String validity;

    public boolean isFront() {
        return front;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNational() {
        return national;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getIssueauthority() {
        return issueauthority;
    }

    public String getValidity() {
        return validity;
    }
}
