/*
 * User read from Json, with a nested Image and Profile. The access token read here is what
 * NetworkModule's interceptor puts in the Authorization header. Profile's setters let a screen
 * change phone, course and university locally.
 */
package com.solroto.app.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * User corresponding class, for Json deserialization. The signed-in user also carries its access
 * token, which the app sends back on every request.
 */
public class User implements Serializable {

    /**
     * Posts, comments and messages each embed a User, and this id identifies the same person
     * across them.
     */
    private long id;

    private String username;

    @SerializedName("access_token")
    private String accessToken;

    private Image image;

    /**
     * Gson leaves this null if the Json has no profile, so callers reading names must check it.
     */
    private Profile profile;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Only the user returned by the login holds a token; other users come without one.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public Image getImage() {
        return image;
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Personal data of a user: names, phone number and the chosen course and university.
     */
    public static class Profile implements Serializable {

        @SerializedName("first_name")
        private String firstName;

        @SerializedName("last_name")
        private String lastName;

        @SerializedName("phone_number")
        private String phoneNumber;

        private Course course;

        private University university;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        /**
         * Profile setters change only this object; sending the change to the server is left to the
         * caller.
         */
        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /**
         * Null until the user picks a course.
         */
        public Course getCourse() {
            return course;
        }

        public void setCourse(Course course) {
            this.course = course;
        }

        /**
         * Null until the user picks a university.
         */
        public University getUniversity() {
            return university;
        }

        /**
         * Course and university are set separately; nothing here checks that a course belongs to
         * the chosen university.
         */
        public void setUniversity(University university) {
            this.university = university;
        }
    }
}
