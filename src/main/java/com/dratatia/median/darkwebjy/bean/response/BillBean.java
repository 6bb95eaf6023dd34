/*
 * Bill or transaction record whose fields are all private strings, each with a plain getter and
 * setter, so amount, status and type keep whatever text was stored in them.
 */
package com.dratatia.median.darkwebjy.bean.response;

public class BillBean {

    private String id;
    /**
     * Time and date are kept as two separate label strings rather than one timestamp value.
     */
    private String time_label;
    private String date_label;
    private String type;
    private String note;
    /**
     * Amount is text, so any sum or comparison must parse it first; Double.parseDouble throws on
     * null or empty text.
     */
    private String amount;
    private String amount_log;
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getAmount_log() {
        return amount_log;
    }

    public String getDate_label() {
        return date_label;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

    public String getTime_label() {
        return time_label;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_log(String amount_log) {
        this.amount_log = amount_log;
    }

    public void setDate_label(String date_label) {
        this.date_label = date_label;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime_label(String time_label) {
        this.time_label = time_label;
    }

    public void setType(String type) {
        this.type = type;
    }
}
