/*
 * Holds one month's usage figures. The controller builds twelve per request, and the no-argument
 * constructor leaves every field at its default.
 */
package com.example.demoapi.model;

import java.time.LocalDate;

public class UsageRecord {

    public LocalDate date;
    public int dataUsed; // in MB
    public int minutesUsed;
    public int textMessagesSent;

    public UsageRecord(){}
    public UsageRecord(LocalDate date, int dataUsed, int minutesUsed, int textMessagesSent, String email) {
        this.date = date;
        this.dataUsed = dataUsed;
        this.minutesUsed = minutesUsed;
        this.textMessagesSent = textMessagesSent;
    }
}
