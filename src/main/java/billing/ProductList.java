/*
 * Parses a JSON string and reads its optional "products" array, building a Product for each
 * element that is a JSON object. Each Product holds an id, a type and an optional offer token, and
 * compares by value on all three.
 */
package billing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductList {

    /** A product entry read from the "products" array. */
    public static class Product {
        public final String productId;
        public final String productType;
        public final String offerToken;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Product)) {
                return false;
            }
            Product o = (Product) other;
            // productId and productType never hold null because the constructor uses optString, so
            // equals is called on them directly. offerToken may be null, so Objects.equals is used
            // for it.
            return productId.equals(o.productId)
                    && productType.equals(o.productType)
                    && (offerToken == o.offerToken
                    || Objects.equals(offerToken, o.offerToken));
        }

        /**
         * optString yields "" for absent fields. An empty offerToken is stored as null, so a
         * missing token and an empty one compare equal.
         */
        public Product(JSONObject productDetailsJson) {
            productId = productDetailsJson.optString("productId");
            productType = productDetailsJson.optString("productType");
            final String offerToken = productDetailsJson.optString("offerToken");
            this.offerToken = offerToken.isEmpty() ? null : offerToken;
        }

        @Override
        public final int hashCode() {
            // Hashes the same three fields that equals compares, keeping equal products' hash
            // codes equal.
            return Arrays.hashCode(new Object[] {productId, productType, offerToken});
        }

        @Override
        public final String toString() {
            return String.format(
                    "{id: %s, type: %s, offer token: %s}",
                    productId, productType, offerToken);
        }
    }

    /**
     * Malformed JSON throws JSONException. A missing "products" array yields no entries, and
     * elements that are not objects are skipped: for {"products":[{"productId":"a"},5]}, one
     * Product is built.
     */
    public ProductList(String skuDetails) throws JSONException {
        JSONObject object = new JSONObject(skuDetails);
        JSONArray array = object.optJSONArray("products");
        ArrayList<Product> products = new ArrayList<>();
        if (array != null) {
            int length = array.length();
            for (int count = 0; count < length; count++) {
                JSONObject product = array.optJSONObject(count);
                if (product != null) products.add(new Product(product));
            }
        }
    }


}
