/*
 * Sends completed store purchases to the server and reads back the subscription tokens it holds
 * for a user. uploadPurchase converts a MobilePurchase into a MobilePurchaseDTO through the
 * country, environment and product type mappers and posts it. It turns HTTP 409 into
 * ConflictException, rethrows other ApiExceptions, and only logs any other exception.
 * getAvailableSubscriptionTokens does not throw for the checked failures it catches; it returns a
 * RemoteResult holding an empty list, with the HTTP code set when the client raised ApiException.
 * MobilePurchase is the immutable input value, and Companion has no members beyond its
 * constructors.
 */
package app.remote;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.PaymentControllerApi;
import at.dalvinix.api.dto.MobilePurchaseDTO;
import at.dalvinix.dal.sync.PaymentSyncService;
import at.dalvinix.exceptions.ConflictException;

import app.mapper.CountryCodeMapper;
import app.mapper.EnvironmentMapper;
import app.mapper.ProductTypeMapper;
import app.model3.ProductType;
import app.model3.ServerEnvironment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uploads mobile purchases to the server and fetches the subscription tokens that are available
 * there.
 */
public final class PaymentSyncAdapter {
  private final @NotNull PaymentControllerApi paymentControllerApi;
  /**
   * The three mappers translate the purchase's country string, the server environment and the
   * product type into the forms the DTO expects.
   */
  private final @NotNull CountryCodeMapper countryMapper;
  private final @NotNull EnvironmentMapper environmentMapper;
  private final @NotNull ProductTypeMapper productTypeMapper;

  private final @NotNull Logger logger;

  static {
    // The static initializer creates one Companion and keeps no reference to it; Companion holds
    // no state, so nothing reads this instance.
    new Companion(null);
  }

  /**
   * The parameter names differ from the fields: the country, environment and product type mappers
   * are stored as countryMapper, environmentMapper and productTypeMapper.
   */
  public PaymentSyncAdapter(
      final @NotNull PaymentControllerApi paymentControllerApi,
      final @NotNull CountryCodeMapper mobilePurchaseDTOCountryEnumMapper,
      final @NotNull EnvironmentMapper mobilePurchaseDTOEnvironmentEnumMapper,
      final @NotNull ProductTypeMapper mobilePurchaseDTOProductTypeEnumMapper) {
    super();
    Intrinsics.checkNotNullParameter(paymentControllerApi, "paymentControllerApi");
    Intrinsics.checkNotNullParameter(
        mobilePurchaseDTOCountryEnumMapper, "mobilePurchaseDTOCountryEnumMapper");
    Intrinsics.checkNotNullParameter(
        mobilePurchaseDTOEnvironmentEnumMapper, "mobilePurchaseDTOEnvironmentEnumMapper");
    Intrinsics.checkNotNullParameter(
        mobilePurchaseDTOProductTypeEnumMapper, "mobilePurchaseDTOProductTypeEnumMapper");

    this.paymentControllerApi = paymentControllerApi;
    this.countryMapper = mobilePurchaseDTOCountryEnumMapper;
    this.environmentMapper = mobilePurchaseDTOEnvironmentEnumMapper;
    this.productTypeMapper = mobilePurchaseDTOProductTypeEnumMapper;
    // Log output from this class is recorded under the PaymentSyncService logger name, so log
    // filters keyed on that class also cover these messages.
    this.logger = LoggerFactory.getLogger(PaymentSyncService.class);
  }

  /**
   * Builds a fresh DTO field by field. The price stays in micros without conversion, so a
   * priceAmountMicros of 1990000 is sent as 1990000. Country goes through countryMapper, and store
   * and environment are fixed values rather than read from the purchase.
   */
  private MobilePurchaseDTO toDto(final MobilePurchase mobilePurchase) {
    MobilePurchaseDTO mobilePurchaseDTO1 = new MobilePurchaseDTO();
    mobilePurchaseDTO1.setPriceAmountMicros(mobilePurchase.getPriceAmountMicros());
    mobilePurchaseDTO1.setCountry(countryMapper.toCountryCode(mobilePurchase.getCountry()));
    mobilePurchaseDTO1.setPriceCurrencyCode(mobilePurchase.getPriceCurrencyCode());
    // The environment is always PRODUCTION, whatever the purchase contains.
    mobilePurchaseDTO1.setEnvironment(environmentMapper.toDto(ServerEnvironment.PRODUCTION));
    mobilePurchaseDTO1.setSku(mobilePurchase.getSku());
    // parse product type
    mobilePurchaseDTO1.setProductType(productTypeMapper.toDto(mobilePurchase.getProductType()));
    mobilePurchaseDTO1.setOrderId(mobilePurchase.getOrderId());
    mobilePurchaseDTO1.setPurchaseToken(mobilePurchase.getPurchaseToken());
    mobilePurchaseDTO1.setStore(MobilePurchaseDTO.StoreEnum.PLAYSTORE);
    mobilePurchaseDTO1.setUtmCampaign(mobilePurchase.getUtmCampaign());
    mobilePurchaseDTO1.setUtmMedium(mobilePurchase.getUtmMedium());
    mobilePurchaseDTO1.setUtmSource(mobilePurchase.getUtmSource());
    return mobilePurchaseDTO1;
  }

  /**
   * The returned RemoteResult never receives a value or status code. Callers learn of a failure
   * only through ConflictException or a rethrown ApiException, and any other exception still ends
   * in a normal return.
   */
  public final @NotNull RemoteResult<?> uploadPurchase(
      final @NotNull String userId, final @NotNull MobilePurchase mobilePurchase)
      throws ApiException, ConflictException {
    Intrinsics.checkNotNullParameter(userId, "userId");
    Intrinsics.checkNotNullParameter(mobilePurchase, "mobilePurchase");
    logger.debug("uploadPurchase - " + mobilePurchase.getProductType() + " ...");
    RemoteResult<?> remoteResult = new RemoteResult<>();
    MobilePurchaseDTO mobilePurchaseDTO = this.toDto(mobilePurchase);
    if (mobilePurchaseDTO != null) {
      try {
        paymentControllerApi.completeMobilePayment(
            String.valueOf(AbstractRemoteRepository.apiVersion), userId, mobilePurchaseDTO);
      } catch (ApiException apiException) {
        // HTTP 409 Conflict becomes ConflictException, so callers can handle a purchase token the
        // server already has separately from other failures. Every other ApiException is logged
        // and rethrown unchanged.
        if (apiException.getCode() == 409) {
          logger.error("PurchaseToken is already in use!", apiException);
          throw new ConflictException("PurchaseToken is already in use!", apiException);
        }
        logger.error(
            "Error on complete mobile payment request. Message: " + apiException.getMessage(),
            apiException);
        throw apiException;
      } catch (Exception exception) {
        logger.error(
            "Error on complete mobile payment request. Message: " + exception.getMessage(),
            exception);
      }
      logger.debug("Purchase uploaded at server!");
    } else {
      logger.debug("Couldn't create MobilePurchaseDTO! Purchase will not be uploaded.");
    }
    return remoteResult;
  }

  /**
   * Fetches the Play Store subscription tokens that the server reports as available for the given
   * user.
   */
  public final @NotNull RemoteResult<List<String>> getAvailableSubscriptionTokens(
      final @NotNull String userId) {
    Intrinsics.checkNotNullParameter(userId, "userId");
    logger.debug("getAvailableSubscriptionTokens...");
    // Never throws for the four caught exception types: the value is always a list, empty on
    // failure. Only ApiException leaves a status code, so an empty list without a code may mean no
    // tokens, a timeout or an interruption.
    RemoteResult<List<String>> remoteResult = new RemoteResult<>();
    List<String> subscriptionTokens = new ArrayList();
    // The store is sent as the enum constant's name, so the server receives the string PLAYSTORE.
    String store = MobilePurchaseDTO.StoreEnum.PLAYSTORE.name();
    try {
      List<String> subscriptionTokens1 =
          paymentControllerApi.getSubscriptionTokens(
              String.valueOf(AbstractRemoteRepository.apiVersion), userId, store);
      // The server's list replaces the empty default only when the call returns without an
      // exception.
      subscriptionTokens = subscriptionTokens1;
    } catch (TimeoutException timeoutException) {
      logger.error(
          "Error on get subscription token request. Message: " + timeoutException.getMessage(),
          timeoutException);
    } catch (InterruptedException interruptedException) {
      logger.error(
          "Error on get subscription token request. Message: "
              + interruptedException.getMessage(),
          interruptedException);
    } catch (ExecutionException executionException) {
      logger.error(
          "Error on get subscription token request. Message: "
              + executionException.getMessage(),
          executionException);
    } catch (ApiException apiException) {
      logger.error(
          "Error on get subscription token request. Message: " + apiException.getMessage(),
          apiException);
      remoteResult.setStatusCode(apiException.getCode());
    }
    logger.debug(subscriptionTokens.size() + " subscriptionTokens fetched from server!");
    remoteResult.setValue(subscriptionTokens);
    return remoteResult;
  }

  /**
   * Immutable description of one store purchase. sku, purchase token, order id, currency code,
   * product type and country are null-checked at construction, while the three utm attribution
   * fields are optional.
   */
  public static final class MobilePurchase {
    private final @NotNull String sku;
    private final @NotNull String purchaseToken;
    private final @NotNull String orderId;
    /**
     * Price in micros of the currency unit, held as a long.
     */
    private final long priceAmountMicros;
    private final @NotNull String priceCurrencyCode;
    private final @NotNull ProductType productType;
    private final @NotNull String country;
    private final @Nullable String utmCampaign;
    private final @Nullable String utmMedium;
    private final @Nullable String utmSource;

    public MobilePurchase(
        final @NotNull String sku,
        final @NotNull String purchaseToken,
        final @NotNull String orderId,
        final long priceAmountMicros,
        final @NotNull String priceCurrencyCode,
        final @NotNull ProductType productType,
        final @NotNull String country,
        final @Nullable String utmCampaign,
        final @Nullable String utmMedium,
        final @Nullable String utmSource) {
      super();
      Intrinsics.checkNotNullParameter(sku, "sku");
      Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      Intrinsics.checkNotNullParameter(priceCurrencyCode, "priceCurrencyCode");
      Intrinsics.checkNotNullParameter(productType, "productType");
      Intrinsics.checkNotNullParameter(country, "country");
      this.sku = sku;
      this.purchaseToken = purchaseToken;
      this.orderId = orderId;
      this.priceAmountMicros = priceAmountMicros;
      this.priceCurrencyCode = priceCurrencyCode;
      this.productType = productType;
      this.country = country;
      this.utmCampaign = utmCampaign;
      this.utmMedium = utmMedium;
      this.utmSource = utmSource;
    }

    public final @NotNull String getCountry() {
      return this.country;
    }

    public final @NotNull String getOrderId() {
      return this.orderId;
    }

    public final long getPriceAmountMicros() {
      return this.priceAmountMicros;
    }

    public final @NotNull String getPriceCurrencyCode() {
      return this.priceCurrencyCode;
    }

    public final @NotNull ProductType getProductType() {
      return this.productType;
    }

    public final @NotNull String getPurchaseToken() {
      return this.purchaseToken;
    }

    public final @NotNull String getSku() {
      return this.sku;
    }

    public final @Nullable String getUtmCampaign() {
      return this.utmCampaign;
    }

    public final @Nullable String getUtmMedium() {
      return this.utmMedium;
    }

    public final @Nullable String getUtmSource() {
      return this.utmSource;
    }

    /**
     * Compares all ten fields in declaration order and returns false at the first difference.
     * productType is compared by reference with !=, priceAmountMicros by value, and the rest
     * through the null-tolerant areEqual.
     */
    public boolean equals(final @Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof MobilePurchase)) {
        return false;
      } else {
        MobilePurchase that = (MobilePurchase) other;
        if (!Intrinsics.areEqual(this.sku, that.sku)) {
          return false;
        } else if (!Intrinsics.areEqual(this.purchaseToken, that.purchaseToken)) {
          return false;
        } else if (!Intrinsics.areEqual(this.orderId, that.orderId)) {
          return false;
        } else if (this.priceAmountMicros != that.priceAmountMicros) {
          return false;
        } else if (!Intrinsics.areEqual(this.priceCurrencyCode, that.priceCurrencyCode)) {
          return false;
        } else if (this.productType != that.productType) {
          return false;
        } else if (!Intrinsics.areEqual(this.country, that.country)) {
          return false;
        } else if (!Intrinsics.areEqual(this.utmCampaign, that.utmCampaign)) {
          return false;
        } else if (!Intrinsics.areEqual(this.utmMedium, that.utmMedium)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.utmSource, that.utmSource);
        }
      }
    }

    /**
     * Folds the fields in declaration order as result * 31 + fieldHash, with int arithmetic
     * wrapping on overflow. Long.hashCode mixes the upper and lower halves of the micros price,
     * and the required fields are dereferenced directly because the constructor rejected null.
     */
    public int hashCode() {
      int result =
          ((((((this.sku.hashCode() * 31 + this.purchaseToken.hashCode()) * 31
                                      + this.orderId.hashCode())
                                  * 31
                              + Long.hashCode(this.priceAmountMicros))
                          * 31
                      + this.priceCurrencyCode.hashCode())
                  * 31
              + this.productType.hashCode())
              * 31
              + this.country.hashCode())
          * 31;
      // Each optional utm field adds 0 when null, and the running value is multiplied by 31 before
      // the next field; the last field, utmSource, is added without the multiply.
      String utmCampaign = this.utmCampaign;
      result = (result + (utmCampaign == null ? 0 : utmCampaign.hashCode())) * 31;
      String utmMedium = this.utmMedium;
      result = (result + (utmMedium == null ? 0 : utmMedium.hashCode())) * 31;
      String utmSource = this.utmSource;
      return result + (utmSource != null ? utmSource.hashCode() : 0);
    }

    /**
     * Lists every field in declaration order in the form MobilePurchase(sku=..., utmSource=...),
     * with null fields printed as null.
     */
    public @NotNull String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MobilePurchase(sku=");
      builder.append(this.sku);
      builder.append(", purchaseToken=");
      builder.append(this.purchaseToken);
      builder.append(", orderId=");
      builder.append(this.orderId);
      builder.append(", priceAmountMicros=");
      builder.append(this.priceAmountMicros);
      builder.append(", priceCurrencyCode=");
      builder.append(this.priceCurrencyCode);
      builder.append(", productType=");
      builder.append(this.productType);
      builder.append(", country=");
      builder.append(this.country);
      builder.append(", utmCampaign=");
      builder.append(this.utmCampaign);
      builder.append(", utmMedium=");
      builder.append(this.utmMedium);
      builder.append(", utmSource=");
      builder.append(this.utmSource);
      builder.append(')');
      return builder.toString();
    }
  }

  /**
   * Has no fields or methods. The public constructor takes a DefaultConstructorMarker only to
   * reach the private one, and the static initializer passes null for it.
   */
  public static final class Companion {
    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
