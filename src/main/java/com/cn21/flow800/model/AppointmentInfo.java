/*
 * Holds one appointment: contact strings, a numeric type and the nested AppointmentParam with the
 * chosen options. Equality and hashing both use appoint_id only, so hash-based collections treat
 * two records with the same id as one appointment even when their contact fields or parameters
 * differ.
 */
package com.cn21.flow800.model;

/**
 * Title: 预约信息
 */

public class AppointmentInfo {
    private String appoint_id;// 预约id
    private String appoint_phone_id;
    private String contact_person;
    private String phone_id;
    private String address;
    private int top_level_type;
    /**
     * Nested options object; null until it is set or filled from JSON.
     */
    private AppointmentParam appointment_param;

    public String getAppoint_id() {
        return appoint_id;
    }

    public void setAppoint_id(String appoint_id) {
        this.appoint_id = appoint_id;
    }

    public String getAppoint_phone_id() {
        return appoint_phone_id;
    }

    public void setAppoint_phone_id(String appoint_phone_id) {
        this.appoint_phone_id = appoint_phone_id;
    }

    public int getTop_level_type() {
        return top_level_type;
    }

    public void setTop_level_type(int top_level_type) {
        this.top_level_type = top_level_type;
    }

    public String getContact_person() {
        return contact_person;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AppointmentParam getAppointment_param() {
        return appointment_param;
    }

    public void setAppointment_param(AppointmentParam appointment_param) {
        this.appointment_param = appointment_param;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means a subclass instance is never equal to an
        // AppointmentInfo, even when the ids match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AppointmentInfo appointmentInfo = (AppointmentInfo)obj;
        // Null-safe id comparison: two records that both lack an id count as equal.
        return (appoint_id != null ? appoint_id.equals(appointmentInfo.appoint_id) : appointmentInfo.appoint_id == null);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0, otherwise the hash is the id string's own
        // hash.
        return (appoint_id != null ? appoint_id.hashCode() : 0);
    }


}
