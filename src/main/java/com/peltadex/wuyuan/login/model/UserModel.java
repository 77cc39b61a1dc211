/*
 * Sign-in result carrying the token and a nested UserEntity, whose ExtraInfoEntity holds the
 * numeric user id and an HHUserInfo. Every field has a getter and a setter, so the object can be
 * built from a response or by hand. save then persists it, writing the whole model to the user
 * database and the token through SPUtil.setToken.
 */
package com.peltadex.wuyuan.login.model;

import android.content.Context;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.mall.model.HHUserInfo;
import com.peltadex.wuyuan.utils.SPUtil;

/**
 * The signed-in user as sign-in returns it: the token and the user's profile.
 */
public class UserModel {

    private String token;
    private UserEntity user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    /**
     * Stores this user as the one signed in: the user row (replacing any earlier one) and the token.
     */
    public void save(Context context) {
        // The database row is written before the token; both use this object's current values, so
        // token and user must be set before calling.
        UserDBHelper.getInstance(context).addUser(this);
        SPUtil.setToken(token);
    }

    public static class UserEntity {

        private String nickName;
        private String photo;
        private String personSign;
        private ExtraInfoEntity extraInfo;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPersonSign() {
            return personSign;
        }

        public void setPersonSign(String personSign) {
            this.personSign = personSign;
        }

        public ExtraInfoEntity getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(ExtraInfoEntity extraInfo) {
            this.extraInfo = extraInfo;
        }

        /**
         * The user's id and, when there is one, the partner mall account.
         */
        public static class ExtraInfoEntity {

            /**
             * 0 when absent, since it is an int.
             */
            private int userId;
            private HHUserInfo userForHH;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public HHUserInfo getUserForHH() {
                return userForHH;
            }

            public void setUserForHH(HHUserInfo userForHH) {
                this.userForHH = userForHH;
            }
        }
    }
}
