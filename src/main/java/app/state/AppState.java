/*
 * Static state shared across the app: the loaded member and notification lists, the selected
 * notification, and the current member, which is null until assigned.
 */
package app.state;

import app.api.MemberProfile;
import app.api.Notification;

import java.util.ArrayList;

public class AppState {
    public static ArrayList<MemberProfile> members = new ArrayList<>();
    public static ArrayList<Notification> notifications = new ArrayList<>();
    public static Notification currentNotification = new Notification();
    public static MemberProfile currentMember;
}
