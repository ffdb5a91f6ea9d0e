/*
 * Holds three separate string lists for a day, hour and minute picker. Nothing links the lists,
 * and each getter returns its stored list itself.
 */
package cn.cyvotor.project.view.info;

import java.util.List;

/**
 * Appointment choices: days ("yyyy-MM-dd..."), hours and minutes.
 */
public class TimeInfo {
    private List<String> days;
    private List<String> hour;
    private List<String> minute;

    public List<String> getDays() {
        return days;
    }

    public List<String> getHour() {
        return hour;
    }

    public List<String> getMinute() {
        return minute;
    }
}
