/*
 * Sets PropertyConfig's server root to a fixed Windows folder, then loads nothing.
 */
package gov.brivetra.config;

public class Tester {

	public static void main(String[] args) {
		String wasroot = "C:\\IBM\\WebSphere\\AppServer";

		PropertyConfig.setWaspath(wasroot);

	}

}
