/* Replacement for the analytics SDK, which no registry serves (see TalkingDataGA): called members only. */
package com.tendcloud.tenddata;

import java.util.Collections;

public class TDGAAccount {
    public enum AccountType {
        ANONYMOUS
    }

    static TDGAAccount current;
    final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        current = new TDGAAccount(accountId);
        TalkingDataGA.record("account", accountId, Collections.emptyMap());
        return current;
    }

    public void setAccountType(AccountType type) {
        TalkingDataGA.record("accountType", type.name(), Collections.emptyMap());
    }
}
