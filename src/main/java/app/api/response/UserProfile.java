package app.api.response;

import b.c.c.d0.b_2;

/**
 * Profile fields as the server sends them; every value, dates and years included, is kept as a
 * String.
 */
public class UserProfile {

	@b_2(value="registerDate")
	public String registerDate;

	@b_2(value="chapter")
	public String chapter;

	@b_2(value="fullName")
	public String fullName;

	@b_2(value="nickName")
	public String nickName;

	@b_2(value="birthPlace")
	public String birthPlace;

	@b_2(value="birthDate")
	public String birthDate;

	@b_2(value="address")
	public String address;

	@b_2(value="city")
	public String city;

	@b_2(value="zipcode")
	public String zipcode;

	@b_2(value="handphone")
	public String handphone;

	@b_2(value="carType")
	public String carType;

	@b_2(value="carColor")
	public String carColor;

	@b_2(value="carYear")
	public String carYear;

	@b_2(value="noRangka")
	public String noRangka;

	@b_2(value="noMesin")
	public String noMesin;

	@b_2(value="chapterName")
	public String chapterName;

	@b_2(value="pictureProfile")
	public String pictureProfile;

	/**
	 * The JSON key is memberID; ProfileLoginCallback copies this value over the login username.
	 */
	@b_2(value="memberID")
	public String memberId;

	@b_2(value="userID")
	public String userId;



}
