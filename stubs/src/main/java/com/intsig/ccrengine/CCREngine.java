// Stand-in for the unserved Intsig bank card scan SDK (not the real one), written for this app's callers.
package com.intsig.ccrengine;

import java.io.Serializable;

/**
 * Stand-in for the unserved Intsig bank card scan SDK (not the real one): holds only the bank card
 * result type, which BankCardScanActivity fills from what the user types in.
 */
public class CCREngine {

    public static class ResultData implements Serializable {

        String cardNumber;
        String cardHolderName;
        String cardValidThru;
        String cardInsName;
        String cardInsId;
        int bankCardType;
        int creditCardType;

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public String getCardValidThru() {
            return cardValidThru;
        }

        public String getCardInsName() {
            return cardInsName;
        }

        public String getCardInsId() {
            return cardInsId;
        }

        public int getBankCardType() {
            return bankCardType;
        }

        public int getCreditCardType() {
            return creditCardType;
        }
    }
}
