/*
 * Stand-in for the ad SDK's request (ads are a service that is not rebuilt here): it only carries
 * the targeting gender that the activities set.
 */
package com.google.ads;

public class AdRequest
{
	public enum Gender
	{
		FEMALE
	}

	Gender gender;

	public void setGender(Gender gender)
	{
		this.gender = gender;
	}
}
