/*
 * Public string fields with no behaviour; the signed-in one is kept in AppState.currentMember and
 * read field by field.
 */
package app.api;

/**
 * The signed-in member, and each member found by a search. ProfileLoginCallback fills it from the
 * profile reply and adds the device status and IP address that the activity log sends.
 */
public class MemberProfile {
    public String memberId;
    public String userId;
    public String fullName;
    public String registerDate;
    public String chapter;
    public String chapterName;
    public String birthPlace;
    public String birthDate;
    public String address;
    public String city;
    public String zipcode;
    public String handphone;
    public String carType;
    public String carColor;
    public String carYear;
    public String noRangka;
    public String noMesin;
    public String pictureProfile;
    /**
     * Copied into every activity-log entry by AppUtils.insertLog, along with ipAddress, which may
     * be null.
     */
    public String userStatus;
    public String ipAddress;
}
