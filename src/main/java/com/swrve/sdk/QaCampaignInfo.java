/*
 * Holds an immutable snapshot of one campaign for QA reporting: the final fields are set once in
 * the constructor, and the nested enum gives each campaign type a lowercase string through
 * toString, while name() still returns the uppercase constant.
 */
package com.swrve.sdk;

/**
 * Info about a campaign for QA information.
 */
public class QaCampaignInfo {
    public final long campaignId;
    public final long lastUpdated;
    public final CAMPAIGN_TYPE type;
    public final boolean enabled;
    public final String label;

    public enum CAMPAIGN_TYPE {
        IAM {
            @Override
            public String toString() {
                return "iam";
            }
        }, CONVERSATION {
            @Override
            public String toString() {
                return "conversation";
            }
        }, EMBEDDED {
            @Override
            public String toString() {
                return "embedded";
            }
        };

        /**
         * Builds a fresh array on every call in declaration order, so a caller can change it
         * without affecting others.
         */
        public static CAMPAIGN_TYPE[] all() {
            return new CAMPAIGN_TYPE[]{IAM, CONVERSATION, EMBEDDED};
        }
    }

    public QaCampaignInfo(long campaignId, long lastUpdated, CAMPAIGN_TYPE type, boolean enabled, String label) {
        this.campaignId = campaignId;
        this.lastUpdated = lastUpdated;
        this.type = type;
        this.enabled = enabled;
        this.label = label;
    }

}
