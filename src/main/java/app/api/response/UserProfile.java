/*
 * Holds a member profile parsed from JSON: registration date, chapter code and name, personal
 * details, phone number, car details, picture, and member and user ids. Every value is kept as a
 * string. List replies use this type directly. The single-profile login reply reaches it through a
 * subclass, and ProfileLoginCallback copies every field except nickName into the member record.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

	@SerializedName(value="registerDate")
	public String registerDate;

	@SerializedName(value="chapter")
	public String chapter;

	@SerializedName(value="fullName")
	public String fullName;

	@SerializedName(value="nickName")
	public String nickName;

	@SerializedName(value="birthPlace")
	public String birthPlace;

	@SerializedName(value="birthDate")
	public String birthDate;

	@SerializedName(value="address")
	public String address;

	@SerializedName(value="city")
	public String city;

	@SerializedName(value="zipcode")
	public String zipcode;

	@SerializedName(value="handphone")
	public String handphone;

	@SerializedName(value="carType")
	public String carType;

	@SerializedName(value="carColor")
	public String carColor;

	@SerializedName(value="carYear")
	public String carYear;

	@SerializedName(value="noRangka")
	public String noRangka;

	@SerializedName(value="noMesin")
	public String noMesin;

	@SerializedName(value="chapterName")
	public String chapterName;

	@SerializedName(value="pictureProfile")
	public String pictureProfile;

	@SerializedName(value="memberID")
	public String memberId;

	@SerializedName(value="userID")
	public String userId;



}
