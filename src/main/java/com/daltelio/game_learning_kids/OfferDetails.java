package com.daltelio.game_learning_kids;

/** One subscription offer of a product; its token is what a purchase of the offer names. */
public final class OfferDetails {
    public final String offerToken;

    public OfferDetails(String offerToken) {
        this.offerToken = offerToken;
    }
}
