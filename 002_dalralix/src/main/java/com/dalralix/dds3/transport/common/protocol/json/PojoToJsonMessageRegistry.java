/*
 * Translates between message classes and the plain type names that label them in JSON, in both
 * directions. Inbound, getMessageHandler compares an incoming name against a chain of string
 * literals and, on a match, asks the inherited getDirectInvocationHandler for the handler of that
 * class. Outbound, getJsonType compares a Class object by identity and returns its name, and
 * getJsonTypes hands back the whole pairing as a map. All three methods cover the same 443 classes
 * in the same sequence and touch no shared state, so they can be called in any order and any
 * number of times. A miss in either lookup yields null rather than an exception, except that a
 * null name passed to getMessageHandler fails on its first comparison.
 */
package com.dalralix.dds3.transport.common.protocol.json;

import com.dalralix.dds3.transport.msg.acc.AQMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageLoad;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessagePack;
import com.dalralix.dds3.transport.msg.acc.AccountInfoRequest;
import com.dalralix.dds3.transport.msg.acc.ClientInfoMessage;
import com.dalralix.dds3.transport.msg.acc.ExecutorAccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.ExecutorAccountsMessage;
import com.dalralix.dds3.transport.msg.acc.FeedCommission;
import com.dalralix.dds3.transport.msg.acc.FundRatioChangeGroupMessage;
import com.dalralix.dds3.transport.msg.acc.FundRatioChangeMessage;
import com.dalralix.dds3.transport.msg.acc.ManualWeekendMode;
import com.dalralix.dds3.transport.msg.acc.ManyUsersWarningMessage;
import com.dalralix.dds3.transport.msg.acc.MoneyMessage;
import com.dalralix.dds3.transport.msg.acc.PackedAccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.SetlQuote;
import com.dalralix.dds3.transport.msg.api.ApiSplitGroupMessage;
import com.dalralix.dds3.transport.msg.api.ApiSplitMessage;
import com.dalralix.dds3.transport.msg.api.CFDAdjustmentMessage;
import com.dalralix.dds3.transport.msg.api.FeedFrequencyChangeRequestMessage;
import com.dalralix.dds3.transport.msg.api.FeedFrequencyChangeResponseMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentInfo;
import com.dalralix.dds3.transport.msg.api.InstrumentPeriodTimeWrapper;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionConfig;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionRequestMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResult;
import com.dalralix.dds3.transport.msg.api.MarketInfo;
import com.dalralix.dds3.transport.msg.api.MarketRequestMessage;
import com.dalralix.dds3.transport.msg.api.MarketResponseMessage;
import com.dalralix.dds3.transport.msg.api.ProtocolMessagePack;
import com.dalralix.dds3.transport.msg.auth.RememberedDeviceDeletedMessage;
import com.dalralix.dds3.transport.msg.auth.UserAuthenticatedRequestMessage;
import com.dalralix.dds3.transport.msg.auth.UserAuthenticatedResponseMessage;
import com.dalralix.dds3.transport.msg.authorization.ApiSessionReportMessage;
import com.dalralix.dds3.transport.msg.authorization.LoginResponseMessage;
import com.dalralix.dds3.transport.msg.authorization.PersonalNotificationMessage;
import com.dalralix.dds3.transport.msg.authorization.UserControlMessage;
import com.dalralix.dds3.transport.msg.bioptions.AbstractTransaction;
import com.dalralix.dds3.transport.msg.bioptions.BalanceContainerTransaction;
import com.dalralix.dds3.transport.msg.bioptions.BiAccountBonusInfo;
import com.dalralix.dds3.transport.msg.bioptions.BiAccountData;
import com.dalralix.dds3.transport.msg.bioptions.BiOrderCloseRequest;
import com.dalralix.dds3.transport.msg.bioptions.BiOrderMessage;
import com.dalralix.dds3.transport.msg.bioptions.BiOrderSLTPRequest;
import com.dalralix.dds3.transport.msg.bioptions.BiOrderStatusRequest;
import com.dalralix.dds3.transport.msg.bioptions.BioAmount;
import com.dalralix.dds3.transport.msg.bioptions.BioOrderAmountSetting;
import com.dalralix.dds3.transport.msg.bioptions.BioOrderDurationSetting;
import com.dalralix.dds3.transport.msg.bioptions.BioPayoutRate;
import com.dalralix.dds3.transport.msg.bioptions.BioTraderAccountSetting;
import com.dalralix.dds3.transport.msg.bioptions.BioTraderAccountSettings;
import com.dalralix.dds3.transport.msg.bioptions.CancelOrderChainMessage;
import com.dalralix.dds3.transport.msg.bioptions.MarketChangedMessage;
import com.dalralix.dds3.transport.msg.bioptions.MessageObject;
import com.dalralix.dds3.transport.msg.bioptions.MoneyConvertionInfo;
import com.dalralix.dds3.transport.msg.bioptions.ReloadAccountCommand;
import com.dalralix.dds3.transport.msg.bioptions.SettlementInfo;
import com.dalralix.dds3.transport.msg.bioptions.StockInstrument;
import com.dalralix.dds3.transport.msg.bioptions.StocksChangedMessage;
import com.dalralix.dds3.transport.msg.custodian.CustodianClusterServiceDiscoveryRequest;
import com.dalralix.dds3.transport.msg.custodian.CustodianClusterServiceDiscoveryResponse;
import com.dalralix.dds3.transport.msg.custodian.HedgeModeChangedMessage;
import com.dalralix.dds3.transport.msg.ddsApi.ApiOnlineMessage;
import com.dalralix.dds3.transport.msg.ddsApi.CustodianOnlineMessage;
import com.dalralix.dds3.transport.msg.ddsApi.InitRequestMessage;
import com.dalralix.dds3.transport.msg.ddsApi.QuitRequestMessage;
import com.dalralix.dds3.transport.msg.ddsApi.QuitResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractKeyDetailesRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageChunkedContentRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageChunkedContentResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageFile;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleDataMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleHistoryGroupMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleSubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CommunityAccountLink;
import com.dalralix.dds3.transport.msg.dfs.CreateCommunityAccountLinkRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateCommunityAccountLinkResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFileHeaderChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFileHeaderChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryChangeSubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryChangeSubscribeResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryChangedMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexBarResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteCommunityAccountLinkRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteCommunityAccountLinkResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFileHeaderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFileHeaderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyUsedByUserRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyUsedByUserResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteVersionRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteVersionResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DetailedDfsErrorResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DfsErrorResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.Disclaimer;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerAcceptRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsFilterRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsFilterResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerFilter;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerLanguage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerUpdatedMessage;
import com.dalralix.dds3.transport.msg.dfs.DownloadVersionContentChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DownloadVersionContentChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFileHeaderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFileHeaderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditVersionRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditVersionResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.FileContentType;
import com.dalralix.dds3.transport.msg.dfs.InProgressCandlesRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.InProgressCandlesResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.JStoreObjectExistenceCheckRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.JStoreObjectExistenceCheckResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.JStoreSpaceInfoRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.JStoreSpaceInfoResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LastTickRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LastTickResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.ListLevelRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.ListLevelResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadCommunityUserRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadCommunityUserResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadFileHeaderByIdRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadFileHeaderByIdResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadFolderByIdRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadFolderByIdResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyByIdRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyByIdResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyFileHeaderByKeyHashRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyFileHeaderByKeyHashResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyedFilesRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyedFilesResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeysRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeysResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadSchemasRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadSchemasResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadVersionByIdRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadVersionByIdResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadVersionsRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadVersionsResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupHistRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupHistResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.OrderHistData;
import com.dalralix.dds3.transport.msg.dfs.PositionBinaryResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.PositionDataRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.RewriteVersionContentChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.RewriteVersionContentChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.ServerTimeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.ServerTimeResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.StorageFileHeader;
import com.dalralix.dds3.transport.msg.dfs.StorageFileVersion;
import com.dalralix.dds3.transport.msg.dfs.StorageFolder;
import com.dalralix.dds3.transport.msg.dfs.StorageKey;
import com.dalralix.dds3.transport.msg.dfs.StorageSchema;
import com.dalralix.dds3.transport.msg.dfs.StorageUser;
import com.dalralix.dds3.transport.msg.dfw.AfDelistWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.AfSplitWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.AfStockDividendWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.AfSymbolChangeWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.BloombergIndexDividendExecutedMessage;
import com.dalralix.dds3.transport.msg.dfw.BloombergSplitExecutedMessage;
import com.dalralix.dds3.transport.msg.dfw.BloombergStockDividendExecutedMessage;
import com.dalralix.dds3.transport.msg.dfw.CalendarCacheDataRequestMessage;
import com.dalralix.dds3.transport.msg.dfw.CalendarCacheDataResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.CalendarCacheStateRequestMessage;
import com.dalralix.dds3.transport.msg.dfw.CalendarCacheStateResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.CalendarWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.CandleWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.CfdAdjustmentWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.CorporateActionMessage;
import com.dalralix.dds3.transport.msg.dfw.CorporateActionRequest;
import com.dalralix.dds3.transport.msg.dfw.DFCandleGroupMessage;
import com.dalralix.dds3.transport.msg.dfw.DFCandleMessage;
import com.dalralix.dds3.transport.msg.dfw.DFWCandleFilterMessage;
import com.dalralix.dds3.transport.msg.dfw.DFWInitRequestMessage;
import com.dalralix.dds3.transport.msg.dfw.DFWInitResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.DFWStateChangeMessage;
import com.dalralix.dds3.transport.msg.dfw.DataResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.DelistCorporateActionMessage;
import com.dalralix.dds3.transport.msg.dfw.DividendCorporateActionMessage;
import com.dalralix.dds3.transport.msg.dfw.DjDocumentMessage;
import com.dalralix.dds3.transport.msg.dfw.EndDataResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.ExecutedCandlesBroadcastMessage;
import com.dalralix.dds3.transport.msg.dfw.NoDataResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.SplitCorporateActionMessage;
import com.dalralix.dds3.transport.msg.dfw.SplitGroupMessage;
import com.dalralix.dds3.transport.msg.dfw.SplitMessage;
import com.dalralix.dds3.transport.msg.dfw.SymbolChangeCorporateActionMessage;
import com.dalralix.dds3.transport.msg.dfw.TickCacheDataRequestMessage;
import com.dalralix.dds3.transport.msg.dfw.TickCacheDataResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.TickCacheStateRequestMessage;
import com.dalralix.dds3.transport.msg.dfw.TickCacheStateResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.TickMessage;
import com.dalralix.dds3.transport.msg.dfw.TickWrittenMessage;
import com.dalralix.dds3.transport.msg.elastic.RestRequest;
import com.dalralix.dds3.transport.msg.elastic.RestResponse;
import com.dalralix.dds3.transport.msg.elastic.RestStats;
import com.dalralix.dds3.transport.msg.executor.ExecutionResultMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorInfoMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorOnlineMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorOrderMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorState;
import com.dalralix.dds3.transport.msg.executor.ExecutorTradeMessage;
import com.dalralix.dds3.transport.msg.executor.FixSessionInfo;
import com.dalralix.dds3.transport.msg.executor.InstrumentState;
import com.dalralix.dds3.transport.msg.executor.LockExecutorRequest;
import com.dalralix.dds3.transport.msg.executor.TradeReportMessage;
import com.dalralix.dds3.transport.msg.exposure.CapitalRequirementsInfoMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiAccountInfoResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiAvailableInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiAvailableInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiCurrencyMarketResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiCurrencyOfferResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiErrorResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiFeedSubscribeFullBookRequest;
import com.dalralix.dds3.transport.msg.extapi.ExtApiFeedSubscribeResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiFeedSubscribeTopBookRequest;
import com.dalralix.dds3.transport.msg.extapi.ExtApiFeedUnSubscribeRequest;
import com.dalralix.dds3.transport.msg.extapi.ExtApiFeedUnSubscribeResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiInstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiLogoutMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiMergePositionsResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiNotificationMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiOrderResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiPositionResponse;
import com.dalralix.dds3.transport.msg.extapi.SubmitAddStopLossRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitAddTakeProfitRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitBidRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitConditionalOrderRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitConditionalPositionCloseRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitInitRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitMarketOrderRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitMassCloseRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitMergePositionsRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitModifyOrderRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitModifyStopLossRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitModifyTakeProfitRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitOfferRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitOrderCancelRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitPositionCloseRequest;
import com.dalralix.dds3.transport.msg.feeder.BestCurrencyMarketMessage;
import com.dalralix.dds3.transport.msg.feeder.CurrencyQuoteMessage;
import com.dalralix.dds3.transport.msg.feeder.FeedHistoryRequestMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteSubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteSubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteUnsubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteUnsubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.hde.BatchCopyItemMessage;
import com.dalralix.dds3.transport.msg.hde.BatchDeleteItemMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmitNewTaskToSupervisorMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmittedTaskApprovedMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmittedTaskDeletedMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmittedTaskExecutionFinishedMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmittedTaskRejectedMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmittedTaskSupervisorChangedMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateApiInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateApiInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateCfgInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateCfgInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateDfwInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateDfwInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeAddInstrumentsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeAddProvidersMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDataCopyTaskDetailsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDataDeleteTaskDetailsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateApiInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateApiInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateCfgInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateCfgInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateDfwInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateDfwInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeleteInstrumentsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeleteProvidersMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveApiInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveApiInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveCfgInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveCfgInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveDfwInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveDfwInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeInstrumentMessage;
import com.dalralix.dds3.transport.msg.hde.HdeProviderMessage;
import com.dalralix.dds3.transport.msg.hde.HdeTaskDetailsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeUpdateInstrumentsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeUpdateProvidersMessage;
import com.dalralix.dds3.transport.msg.jss.AbstractJSSMessage;
import com.dalralix.dds3.transport.msg.jss.ExtendedJssMessage;
import com.dalralix.dds3.transport.msg.jss.ExtendedJssMessagePack;
import com.dalralix.dds3.transport.msg.jss.InfoMessage;
import com.dalralix.dds3.transport.msg.jss.JSSGetStoredStrategyRequestMessage;
import com.dalralix.dds3.transport.msg.jss.JSSGetStoredStrategyResponseMessage;
import com.dalralix.dds3.transport.msg.jss.JSSLoadFileRequestMessage;
import com.dalralix.dds3.transport.msg.jss.JSSLoadFileResponseMessage;
import com.dalralix.dds3.transport.msg.jss.JSSStoreStrategyMessage;
import com.dalralix.dds3.transport.msg.jss.JStoreStrategyRunRequestMessage;
import com.dalralix.dds3.transport.msg.jss.JssAuthPropertiesMessage;
import com.dalralix.dds3.transport.msg.jss.JssErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.JssMessagePack;
import com.dalralix.dds3.transport.msg.jss.StrategiesListRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategiesListResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyBroadcastMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;
import com.dalralix.dds3.transport.msg.jss.StrategyRunChunkRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyRunResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStateMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStatisticsMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStopRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStopResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyUpdateRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage;
import com.dalralix.dds3.transport.msg.jss.TSSMessage;
import com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage;
import com.dalralix.dds3.transport.msg.jss.VisualForexStrategyRunRequestMessage;
import com.dalralix.dds3.transport.msg.monitor.TaskProgressMessage;
import com.dalralix.dds3.transport.msg.mt4.CancelPendingRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.CancelPendingResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmFullCloseRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmFullCloseResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmMarketOpenRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmMarketOpenResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmPartialCloseRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmPartialCloseResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.CreatePendingRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.CreatePendingResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecuteCloseRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecuteCloseResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecuteMarketOpenRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecuteMarketOpenResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecutePendingOpenRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecutePendingOpenResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ModifyOpenRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ModifyOpenResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ModifyPendingRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ModifyPendingResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.TradingActionMessage;
import com.dalralix.dds3.transport.msg.mt4.UpdateCommissionMultipliersMessage;
import com.dalralix.dds3.transport.msg.news.CalendarEvent;
import com.dalralix.dds3.transport.msg.news.CalendarEventDetail;
import com.dalralix.dds3.transport.msg.news.Category;
import com.dalralix.dds3.transport.msg.news.FxNewsFilter;
import com.dalralix.dds3.transport.msg.news.NewsCommandMessage;
import com.dalralix.dds3.transport.msg.news.NewsContent;
import com.dalralix.dds3.transport.msg.news.NewsContentRequest;
import com.dalralix.dds3.transport.msg.news.NewsResource;
import com.dalralix.dds3.transport.msg.news.NewsStoryDetails;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest;
import com.dalralix.dds3.transport.msg.news.NewsSubscribeResponse;
import com.dalralix.dds3.transport.msg.news.Source;
import com.dalralix.dds3.transport.msg.news.TextNews;
import com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage;
import com.dalralix.dds3.transport.msg.ord.ClosePositionMessage;
import com.dalralix.dds3.transport.msg.ord.CustodianSubscribeMessage;
import com.dalralix.dds3.transport.msg.ord.CustodianUnSubscribeMessage;
import com.dalralix.dds3.transport.msg.ord.DeltaMessage;
import com.dalralix.dds3.transport.msg.ord.MassCloseMessage;
import com.dalralix.dds3.transport.msg.ord.MergePositionsMessage;
import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds3.transport.msg.ord.OrderCancelMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.ord.OrderModifyMessage;
import com.dalralix.dds3.transport.msg.ord.OrderSyncMessage;
import com.dalralix.dds3.transport.msg.ord.RasAsyncWritable;
import com.dalralix.dds3.transport.msg.ord.SLTPAddMessage;
import com.dalralix.dds3.transport.msg.ord.SLTPModifyMessage;
import com.dalralix.dds3.transport.msg.ord.SignalMessage;
import com.dalralix.dds3.transport.msg.ord.TradeMessage;
import com.dalralix.dds3.transport.msg.ord.data.MergeData;
import com.dalralix.dds3.transport.msg.ord.data.OrderData;
import com.dalralix.dds3.transport.msg.ord.data.OrderGroupData;
import com.dalralix.dds3.transport.msg.ord.data.PositionData;
import com.dalralix.dds3.transport.msg.pnl.PNLInfoMessage;
import com.dalralix.dds3.transport.msg.ras.AccountIdsAfterSettlementMessage;
import com.dalralix.dds3.transport.msg.ras.AccountsRefreshAfterStockSplit;
import com.dalralix.dds3.transport.msg.ras.AdminMessage;
import com.dalralix.dds3.transport.msg.ras.CleanExpiredAccountsMessage;
import com.dalralix.dds3.transport.msg.ras.DbProcedurePost;
import com.dalralix.dds3.transport.msg.ras.DbWriteMessage;
import com.dalralix.dds3.transport.msg.ras.DynaSqlMessage;
import com.dalralix.dds3.transport.msg.ras.IdRezIntervalMessage;
import com.dalralix.dds3.transport.msg.ras.IdRezMessage;
import com.dalralix.dds3.transport.msg.ras.NextSettlementDateMessage;
import com.dalralix.dds3.transport.msg.ras.OrderRequest;
import com.dalralix.dds3.transport.msg.ras.OrderResponse;
import com.dalralix.dds3.transport.msg.ras.RequestParam;
import com.dalralix.dds3.transport.msg.ras.SequenceRange;
import com.dalralix.dds3.transport.msg.settings.InstrumentSettings;
import com.dalralix.dds3.transport.msg.settings.InstrumentSettingsGroup;
import com.dalralix.dds3.transport.msg.settings.InstrumentSettingsRequestMessage;
import com.dalralix.dds3.transport.msg.settings.InstrumentTradingBreak;
import com.dalralix.dds3.transport.msg.sms.DeviceRegistrationMessage;
import com.dalralix.dds3.transport.msg.sms.DeviceRegistrationResponseMessage;
import com.dalralix.dds3.transport.msg.sms.EmailMessage;
import com.dalralix.dds3.transport.msg.sms.EmailResponseMessage;
import com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage;
import com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage;
import com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage;
import com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage;
import com.dalralix.dds3.transport.msg.sms.PushNotificationMessage;
import com.dalralix.dds3.transport.msg.sms.PushNotificationResponseMessage;
import com.dalralix.dds3.transport.msg.sms.TradePatternMatchedMessage;
import com.dalralix.dds3.transport.msg.sms.TradePatternMessage;
import com.dalralix.dds3.transport.msg.sms.TradePatternRequestMessage;
import com.dalralix.dds3.transport.msg.system.ActivityMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.json.AbstractPojoToJsonMessageRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry that ties each JSON message type name to its message class through the inherited
 * getDirectInvocationHandler, and maps message classes to the type names used in their JSON form.
 * The registry holds no fields: every answer comes from the hard-coded lists in getMessageHandler,
 * getJsonType and getJsonTypes, so adding or dropping a type means editing each list. Every name
 * returned is a string literal, not something computed from the class. Renaming a class therefore
 * leaves its JSON name unchanged unless the matching literal is edited too. The two can then drift
 * apart, and a changed literal changes what goes on the wire.
 */
public class PojoToJsonMessageRegistry extends AbstractPojoToJsonMessageRegistry {

	/**
	 * Resolves an incoming JSON type name by testing it against one literal after another with
	 * String.equals. The match is exact and case-sensitive, so a name padded with spaces or
	 * differing in the case of one letter finds nothing. Cost grows with the name's position in
	 * the chain: HdeDeleteProvidersMessage matches on the third test, while
	 * QuoteUnsubscribeRequestMessage, the last entry, matches only after 442 failed comparisons,
	 * and an unknown name pays all 443. Each hit passes the class literal to
	 * getDirectInvocationHandler, which decides what handler is returned.
	 */
	@Override
	public DirectInvocationHandler getMessageHandler(String jsonType) {
		// This first comparison calls equals on jsonType itself, so a null name throws
		// NullPointerException here and never reaches the null return at the end. Every literal in
		// the chain is the simple name of a distinct imported class, and Java will not import two
		// classes that share a simple name. At most one branch can therefore match, and the order
		// of the branches changes only how long a lookup takes, never which handler comes back.
		if (jsonType.equals("HdeDeactivateApiInstrumentsRequestMessage"))
			return getDirectInvocationHandler(HdeDeactivateApiInstrumentsRequestMessage.class);
		else if (jsonType.equals("CreateFileHeaderChunkedResponseMessage"))
			return getDirectInvocationHandler(CreateFileHeaderChunkedResponseMessage.class);
		else if (jsonType.equals("HdeDeleteProvidersMessage"))
			return getDirectInvocationHandler(HdeDeleteProvidersMessage.class);
		else if (jsonType.equals("OrderGroupHistResponseMessage"))
			return getDirectInvocationHandler(OrderGroupHistResponseMessage.class);
		else if (jsonType.equals("ExtApiInstrumentStatusUpdateMessage"))
			return getDirectInvocationHandler(ExtApiInstrumentStatusUpdateMessage.class);
		else if (jsonType.equals("ExecutorTradeMessage"))
			return getDirectInvocationHandler(ExecutorTradeMessage.class);
		else if (jsonType.equals("AccountInfoMessageLoad"))
			return getDirectInvocationHandler(AccountInfoMessageLoad.class);
		else if (jsonType.equals("OrderMessageExt"))
			return getDirectInvocationHandler(OrderMessageExt.class);
		else if (jsonType.equals("EditFolderRequestMessage"))
			return getDirectInvocationHandler(EditFolderRequestMessage.class);
		else if (jsonType.equals("StorageUser"))
			return getDirectInvocationHandler(StorageUser.class);
		else if (jsonType.equals("AbstractStorageFile"))
			return getDirectInvocationHandler(AbstractStorageFile.class);
		else if (jsonType.equals("RewriteVersionContentChunkedResponseMessage"))
			return getDirectInvocationHandler(RewriteVersionContentChunkedResponseMessage.class);
		else if (jsonType.equals("MarketRequestMessage"))
			return getDirectInvocationHandler(MarketRequestMessage.class);
		else if (jsonType.equals("BatchDeleteItemMessage"))
			return getDirectInvocationHandler(BatchDeleteItemMessage.class);
		else if (jsonType.equals("DisclaimerUpdatedMessage"))
			return getDirectInvocationHandler(DisclaimerUpdatedMessage.class);
		else if (jsonType.equals("PositionBinaryResponseMessage"))
			return getDirectInvocationHandler(PositionBinaryResponseMessage.class);
		else if (jsonType.equals("FxNewsFilter"))
			return getDirectInvocationHandler(FxNewsFilter.class);
		else if (jsonType.equals("StrategyRunChunkRequestMessage"))
			return getDirectInvocationHandler(StrategyRunChunkRequestMessage.class);
		else if (jsonType.equals("StrategyStateMessage"))
			return getDirectInvocationHandler(StrategyStateMessage.class);
		else if (jsonType.equals("BiOrderMessage"))
			return getDirectInvocationHandler(BiOrderMessage.class);
		else if (jsonType.equals("HdeDeactivateCfgInstrumentsResponseMessage"))
			return getDirectInvocationHandler(HdeDeactivateCfgInstrumentsResponseMessage.class);
		else if (jsonType.equals("CreateCommunityAccountLinkResponseMessage"))
			return getDirectInvocationHandler(CreateCommunityAccountLinkResponseMessage.class);
		else if (jsonType.equals("HdeAddProvidersMessage"))
			return getDirectInvocationHandler(HdeAddProvidersMessage.class);
		else if (jsonType.equals("BalanceContainerTransaction"))
			return getDirectInvocationHandler(BalanceContainerTransaction.class);
		else if (jsonType.equals("AfDelistWrittenMessage"))
			return getDirectInvocationHandler(AfDelistWrittenMessage.class);
		else if (jsonType.equals("ExtApiFeedSubscribeResponse"))
			return getDirectInvocationHandler(ExtApiFeedSubscribeResponse.class);
		else if (jsonType.equals("NoDataResponseMessage"))
			return getDirectInvocationHandler(NoDataResponseMessage.class);
		else if (jsonType.equals("AbstractTransaction"))
			return getDirectInvocationHandler(AbstractTransaction.class);
		else if (jsonType.equals("BioOrderAmountSetting"))
			return getDirectInvocationHandler(BioOrderAmountSetting.class);
		else if (jsonType.equals("DFWCandleFilterMessage"))
			return getDirectInvocationHandler(DFWCandleFilterMessage.class);
		else if (jsonType.equals("StrategyProcessDescriptor"))
			return getDirectInvocationHandler(StrategyProcessDescriptor.class);
		else if (jsonType.equals("ExtApiPositionResponse"))
			return getDirectInvocationHandler(ExtApiPositionResponse.class);
		else if (jsonType.equals("MergeData"))
			return getDirectInvocationHandler(MergeData.class);
		else if (jsonType.equals("CancelOrderChainMessage"))
			return getDirectInvocationHandler(CancelOrderChainMessage.class);
		else if (jsonType.equals("OrderCancelMessage"))
			return getDirectInvocationHandler(OrderCancelMessage.class);
		else if (jsonType.equals("InstrumentSettingsGroup"))
			return getDirectInvocationHandler(InstrumentSettingsGroup.class);
		else if (jsonType.equals("NestedCollectionsMessage"))
			return getDirectInvocationHandler(NestedCollectionsMessage.class);
		else if (jsonType.equals("BiAccountBonusInfo"))
			return getDirectInvocationHandler(BiAccountBonusInfo.class);
		else if (jsonType.equals("QuoteUnsubscriptionResponseMessage"))
			return getDirectInvocationHandler(QuoteUnsubscriptionResponseMessage.class);
		else if (jsonType.equals("OrderRequest"))
			return getDirectInvocationHandler(OrderRequest.class);
		else if (jsonType.equals("Hde4EyesSubmittedTaskExecutionFinishedMessage"))
			return getDirectInvocationHandler(Hde4EyesSubmittedTaskExecutionFinishedMessage.class);
		else if (jsonType.equals("JSSGetStoredStrategyRequestMessage"))
			return getDirectInvocationHandler(JSSGetStoredStrategyRequestMessage.class);
		else if (jsonType.equals("ExtApiCurrencyMarketResponse"))
			return getDirectInvocationHandler(ExtApiCurrencyMarketResponse.class);
		else if (jsonType.equals("StorageFileHeader"))
			return getDirectInvocationHandler(StorageFileHeader.class);
		else if (jsonType.equals("AdminMessage"))
			return getDirectInvocationHandler(AdminMessage.class);
		else if (jsonType.equals("CalendarCacheDataRequestMessage"))
			return getDirectInvocationHandler(CalendarCacheDataRequestMessage.class);
		else if (jsonType.equals("AbstractStorageResponseMessage"))
			return getDirectInvocationHandler(AbstractStorageResponseMessage.class);
		else if (jsonType.equals("ExecutorAccountInfoMessage"))
			return getDirectInvocationHandler(ExecutorAccountInfoMessage.class);
		else if (jsonType.equals("CapitalRequirementsInfoMessage"))
			return getDirectInvocationHandler(CapitalRequirementsInfoMessage.class);
		else if (jsonType.equals("SubmitAddStopLossRequest"))
			return getDirectInvocationHandler(SubmitAddStopLossRequest.class);
		else if (jsonType.equals("SubmitModifyStopLossRequest"))
			return getDirectInvocationHandler(SubmitModifyStopLossRequest.class);
		else if (jsonType.equals("ExtApiMergePositionsResponse"))
			return getDirectInvocationHandler(ExtApiMergePositionsResponse.class);
		else if (jsonType.equals("HdeGetActiveCfgInstrumentsRequestMessage"))
			return getDirectInvocationHandler(HdeGetActiveCfgInstrumentsRequestMessage.class);
		else if (jsonType.equals("SubmitPositionCloseRequest"))
			return getDirectInvocationHandler(SubmitPositionCloseRequest.class);
		else if (jsonType.equals("LoadVersionsRequestMessage"))
			return getDirectInvocationHandler(LoadVersionsRequestMessage.class);
		else if (jsonType.equals("PNLInfoMessage"))
			return getDirectInvocationHandler(PNLInfoMessage.class);
		else if (jsonType.equals("AbstractStorageChunkedContentResponseMessage"))
			return getDirectInvocationHandler(AbstractStorageChunkedContentResponseMessage.class);
		else if (jsonType.equals("LoadKeyByIdResponseMessage"))
			return getDirectInvocationHandler(LoadKeyByIdResponseMessage.class);
		else if (jsonType.equals("CustodianSubscribeMessage"))
			return getDirectInvocationHandler(CustodianSubscribeMessage.class);
		else if (jsonType.equals("IdRezMessage"))
			return getDirectInvocationHandler(IdRezMessage.class);
		else if (jsonType.equals("HdeActivateDfwInstrumentsRequestMessage"))
			return getDirectInvocationHandler(HdeActivateDfwInstrumentsRequestMessage.class);
		else if (jsonType.equals("WebinarNotificationSettingsChangeMessage"))
			return getDirectInvocationHandler(WebinarNotificationSettingsChangeMessage.class);
		else if (jsonType.equals("DisclaimerDetailsFilterResponseMessage"))
			return getDirectInvocationHandler(DisclaimerDetailsFilterResponseMessage.class);
		else if (jsonType.equals("PositionData"))
			return getDirectInvocationHandler(PositionData.class);
		else if (jsonType.equals("LoadCommunityUserRequestMessage"))
			return getDirectInvocationHandler(LoadCommunityUserRequestMessage.class);
		else if (jsonType.equals("StrategyStopResponseMessage"))
			return getDirectInvocationHandler(StrategyStopResponseMessage.class);
		else if (jsonType.equals("InstrumentStatusUpdateMessage"))
			return getDirectInvocationHandler(InstrumentStatusUpdateMessage.class);
		else if (jsonType.equals("CreateKeyResponseMessage"))
			return getDirectInvocationHandler(CreateKeyResponseMessage.class);
		else if (jsonType.equals("ConfirmPartialCloseResponseMessage"))
			return getDirectInvocationHandler(ConfirmPartialCloseResponseMessage.class);
		else if (jsonType.equals("StrategyUpdateRequestMessage"))
			return getDirectInvocationHandler(StrategyUpdateRequestMessage.class);
		else if (jsonType.equals("TickCacheDataRequestMessage"))
			return getDirectInvocationHandler(TickCacheDataRequestMessage.class);
		else if (jsonType.equals("BloombergIndexDividendExecutedMessage"))
			return getDirectInvocationHandler(BloombergIndexDividendExecutedMessage.class);
		else if (jsonType.equals("QuitRequestMessage"))
			return getDirectInvocationHandler(QuitRequestMessage.class);
		else if (jsonType.equals("UserPropertiesRequestMessage"))
			return getDirectInvocationHandler(UserPropertiesRequestMessage.class);
		else if (jsonType.equals("TradeMessage"))
			return getDirectInvocationHandler(TradeMessage.class);
		else if (jsonType.equals("FeedHistoryRequestMessage"))
			return getDirectInvocationHandler(FeedHistoryRequestMessage.class);
		else if (jsonType.equals("HdeDeleteInstrumentsMessage"))
			return getDirectInvocationHandler(HdeDeleteInstrumentsMessage.class);
		else if (jsonType.equals("HdeDataDeleteTaskDetailsMessage"))
			return getDirectInvocationHandler(HdeDataDeleteTaskDetailsMessage.class);
		else if (jsonType.equals("FundRatioChangeGroupMessage"))
			return getDirectInvocationHandler(FundRatioChangeGroupMessage.class);
		else if (jsonType.equals("RestRequest"))
			return getDirectInvocationHandler(RestRequest.class);
		else if (jsonType.equals("EmailResponseMessage"))
			return getDirectInvocationHandler(EmailResponseMessage.class);
		else if (jsonType.equals("InstrumentSettingsRequestMessage"))
			return getDirectInvocationHandler(InstrumentSettingsRequestMessage.class);
		else if (jsonType.equals("DisclaimerAcceptRequestMessage"))
			return getDirectInvocationHandler(DisclaimerAcceptRequestMessage.class);
		else if (jsonType.equals("StrategyBroadcastMessage"))
			return getDirectInvocationHandler(StrategyBroadcastMessage.class);
		else if (jsonType.equals("ModifyPendingResponseMessage"))
			return getDirectInvocationHandler(ModifyPendingResponseMessage.class);
		else if (jsonType.equals("HdeDeactivateDfwInstrumentsRequestMessage"))
			return getDirectInvocationHandler(HdeDeactivateDfwInstrumentsRequestMessage.class);
		else if (jsonType.equals("NewsContentRequest"))
			return getDirectInvocationHandler(NewsContentRequest.class);
		else if (jsonType.equals("BestCurrencyMarketMessage"))
			return getDirectInvocationHandler(BestCurrencyMarketMessage.class);
		else if (jsonType.equals("CreateVersionChunkedResponseMessage"))
			return getDirectInvocationHandler(CreateVersionChunkedResponseMessage.class);
		else if (jsonType.equals("DeviceRegistrationMessage"))
			return getDirectInvocationHandler(DeviceRegistrationMessage.class);
		else if (jsonType.equals("DownloadVersionContentChunkedRequestMessage"))
			return getDirectInvocationHandler(DownloadVersionContentChunkedRequestMessage.class);
		else if (jsonType.equals("SetlQuote"))
			return getDirectInvocationHandler(SetlQuote.class);
		else if (jsonType.equals("SubmitAddTakeProfitRequest"))
			return getDirectInvocationHandler(SubmitAddTakeProfitRequest.class);
		else if (jsonType.equals("ListLevelRequestMessage"))
			return getDirectInvocationHandler(ListLevelRequestMessage.class);
		else if (jsonType.equals("ExecuteCloseRequestMessage"))
			return getDirectInvocationHandler(ExecuteCloseRequestMessage.class);
		else if (jsonType.equals("LoadFolderByIdResponseMessage"))
			return getDirectInvocationHandler(LoadFolderByIdResponseMessage.class);
		else if (jsonType.equals("LoadKeysResponseMessage"))
			return getDirectInvocationHandler(LoadKeysResponseMessage.class);
		else if (jsonType.equals("DeleteKeyUsedByUserResponseMessage"))
			return getDirectInvocationHandler(DeleteKeyUsedByUserResponseMessage.class);
		else if (jsonType.equals("LockExecutorRequest"))
			return getDirectInvocationHandler(LockExecutorRequest.class);
		else if (jsonType.equals("QuitResponseMessage"))
			return getDirectInvocationHandler(QuitResponseMessage.class);
		else if (jsonType.equals("LoadKeyFileHeaderByKeyHashRequestMessage"))
			return getDirectInvocationHandler(LoadKeyFileHeaderByKeyHashRequestMessage.class);
		else if (jsonType.equals("DFWStateChangeMessage"))
			return getDirectInvocationHandler(DFWStateChangeMessage.class);
		else if (jsonType.equals("SubmitMassCloseRequest"))
			return getDirectInvocationHandler(SubmitMassCloseRequest.class);
		else if (jsonType.equals("ExecuteCloseResponseMessage"))
			return getDirectInvocationHandler(ExecuteCloseResponseMessage.class);
		else if (jsonType.equals("EditKeyRequestMessage"))
			return getDirectInvocationHandler(EditKeyRequestMessage.class);
		else if (jsonType.equals("NewsCommandMessage"))
			return getDirectInvocationHandler(NewsCommandMessage.class);
		else if (jsonType.equals("DisclaimerLanguage"))
			return getDirectInvocationHandler(DisclaimerLanguage.class);
		else if (jsonType.equals("UpdateCommissionMultipliersMessage"))
			return getDirectInvocationHandler(UpdateCommissionMultipliersMessage.class);
		else if (jsonType.equals("AbstractKeyDetailesRequestMessage"))
			return getDirectInvocationHandler(AbstractKeyDetailesRequestMessage.class);
		else if (jsonType.equals("HdeUpdateInstrumentsMessage"))
			return getDirectInvocationHandler(HdeUpdateInstrumentsMessage.class);
		else if (jsonType.equals("JStoreObjectExistenceCheckResponseMessage"))
			return getDirectInvocationHandler(JStoreObjectExistenceCheckResponseMessage.class);
		else if (jsonType.equals("CreatePendingResponseMessage"))
			return getDirectInvocationHandler(CreatePendingResponseMessage.class);
		else if (jsonType.equals("BioTraderAccountSetting"))
			return getDirectInvocationHandler(BioTraderAccountSetting.class);
		else if (jsonType.equals("InstrumentTradingBreak"))
			return getDirectInvocationHandler(InstrumentTradingBreak.class);
		else if (jsonType.equals("ManualWeekendMode"))
			return getDirectInvocationHandler(ManualWeekendMode.class);
		else if (jsonType.equals("TradePatternMessage"))
			return getDirectInvocationHandler(TradePatternMessage.class);
		else if (jsonType.equals("DetailedDfsErrorResponseMessage"))
			return getDirectInvocationHandler(DetailedDfsErrorResponseMessage.class);
		else if (jsonType.equals("DFSentimentIndexGroupRequestMessage"))
			return getDirectInvocationHandler(DFSentimentIndexGroupRequestMessage.class);
		else if (jsonType.equals("SplitCorporateActionMessage"))
			return getDirectInvocationHandler(SplitCorporateActionMessage.class);
		else if (jsonType.equals("ExtApiFeedUnSubscribeResponse"))
			return getDirectInvocationHandler(ExtApiFeedUnSubscribeResponse.class);
		else if (jsonType.equals("DownloadVersionContentChunkedResponseMessage"))
			return getDirectInvocationHandler(DownloadVersionContentChunkedResponseMessage.class);
		else if (jsonType.equals("LastTickResponseMessage"))
			return getDirectInvocationHandler(LastTickResponseMessage.class);
		else if (jsonType.equals("MarketResponseMessage"))
			return getDirectInvocationHandler(MarketResponseMessage.class);
		else if (jsonType.equals("ExtApiFeedUnSubscribeRequest"))
			return getDirectInvocationHandler(ExtApiFeedUnSubscribeRequest.class);
		else if (jsonType.equals("SymbolChangeCorporateActionMessage"))
			return getDirectInvocationHandler(SymbolChangeCorporateActionMessage.class);
		else if (jsonType.equals("AbstractStorageChunkedContentRequestMessage"))
			return getDirectInvocationHandler(AbstractStorageChunkedContentRequestMessage.class);
		else if (jsonType.equals("EditVersionResponseMessage"))
			return getDirectInvocationHandler(EditVersionResponseMessage.class);
		else if (jsonType.equals("StrategiesListRequestMessage"))
			return getDirectInvocationHandler(StrategiesListRequestMessage.class);
		else if (jsonType.equals("CreateFolderRequestMessage"))
			return getDirectInvocationHandler(CreateFolderRequestMessage.class);
		else if (jsonType.equals("AccountsRefreshAfterStockSplit"))
			return getDirectInvocationHandler(AccountsRefreshAfterStockSplit.class);
		else if (jsonType.equals("ClientInfoMessage"))
			return getDirectInvocationHandler(ClientInfoMessage.class);
		else if (jsonType.equals("NewsStoryDetails"))
			return getDirectInvocationHandler(NewsStoryDetails.class);
		else if (jsonType.equals("Hde4EyesSubmitNewTaskToSupervisorMessage"))
			return getDirectInvocationHandler(Hde4EyesSubmitNewTaskToSupervisorMessage.class);
		else if (jsonType.equals("ConfirmMarketOpenResponseMessage"))
			return getDirectInvocationHandler(ConfirmMarketOpenResponseMessage.class);
		else if (jsonType.equals("Source"))
			return getDirectInvocationHandler(Source.class);
		else if (jsonType.equals("OrderGroupHistMergeData"))
			return getDirectInvocationHandler(OrderGroupHistMergeData.class);
		else if (jsonType.equals("BiAccountData"))
			return getDirectInvocationHandler(BiAccountData.class);
		else if (jsonType.equals("ExecutePendingOpenRequestMessage"))
			return getDirectInvocationHandler(ExecutePendingOpenRequestMessage.class);
		else if (jsonType.equals("DFHistoryChangeSubscribeRequestMessage"))
			return getDirectInvocationHandler(DFHistoryChangeSubscribeRequestMessage.class);
		else if (jsonType.equals("FeedFrequencyChangeRequestMessage"))
			return getDirectInvocationHandler(FeedFrequencyChangeRequestMessage.class);
		else if (jsonType.equals("Category"))
			return getDirectInvocationHandler(Category.class);
		else if (jsonType.equals("ListLevelResponseMessage"))
			return getDirectInvocationHandler(ListLevelResponseMessage.class);
		else if (jsonType.equals("LoadKeysRequestMessage"))
			return getDirectInvocationHandler(LoadKeysRequestMessage.class);
		else if (jsonType.equals("CreateKeyRequestMessage"))
			return getDirectInvocationHandler(CreateKeyRequestMessage.class);
		else if (jsonType.equals("MarketSignalRequestMessage"))
			return getDirectInvocationHandler(MarketSignalRequestMessage.class);
		else if (jsonType.equals("RestStats"))
			return getDirectInvocationHandler(RestStats.class);
		else if (jsonType.equals("DfsErrorResponseMessage"))
			return getDirectInvocationHandler(DfsErrorResponseMessage.class);
		else if (jsonType.equals("JssMessagePack"))
			return getDirectInvocationHandler(JssMessagePack.class);
		else if (jsonType.equals("FeedFrequencyChangeResponseMessage"))
			return getDirectInvocationHandler(FeedFrequencyChangeResponseMessage.class);
		else if (jsonType.equals("LoadSchemasRequestMessage"))
			return getDirectInvocationHandler(LoadSchemasRequestMessage.class);
		else if (jsonType.equals("StrategyRunErrorResponseMessage"))
			return getDirectInvocationHandler(StrategyRunErrorResponseMessage.class);
		else if (jsonType.equals("ReloadAccountCommand"))
			return getDirectInvocationHandler(ReloadAccountCommand.class);
		else if (jsonType.equals("StrategyStatisticsMessage"))
			return getDirectInvocationHandler(StrategyStatisticsMessage.class);
		else if (jsonType.equals("OrderResponse"))
			return getDirectInvocationHandler(OrderResponse.class);
		else if (jsonType.equals("SubmitMarketOrderRequest"))
			return getDirectInvocationHandler(SubmitMarketOrderRequest.class);
		else if (jsonType.equals("TickCacheStateRequestMessage"))
			return getDirectInvocationHandler(TickCacheStateRequestMessage.class);
		else if (jsonType.equals("InstrumentSubscriptionResponseMessage"))
			return getDirectInvocationHandler(InstrumentSubscriptionResponseMessage.class);
		else if (jsonType.equals("PriceAlertRequestMessage"))
			return getDirectInvocationHandler(PriceAlertRequestMessage.class);
		else if (jsonType.equals("StorageFolder"))
			return getDirectInvocationHandler(StorageFolder.class);
		else if (jsonType.equals("DFHistoryChangeSubscribeResponseMessage"))
			return getDirectInvocationHandler(DFHistoryChangeSubscribeResponseMessage.class);
		else if (jsonType.equals("JSSLoadFileResponseMessage"))
			return getDirectInvocationHandler(JSSLoadFileResponseMessage.class);
		else if (jsonType.equals("ApiOnlineMessage"))
			return getDirectInvocationHandler(ApiOnlineMessage.class);
		else if (jsonType.equals("HdeTaskDetailsMessage"))
			return getDirectInvocationHandler(HdeTaskDetailsMessage.class);
		else if (jsonType.equals("DeviceRegistrationResponseMessage"))
			return getDirectInvocationHandler(DeviceRegistrationResponseMessage.class);
		else if (jsonType.equals("StrategiesListResponseMessage"))
			return getDirectInvocationHandler(StrategiesListResponseMessage.class);
		else if (jsonType.equals("OrderGroupHistData"))
			return getDirectInvocationHandler(OrderGroupHistData.class);
		else if (jsonType.equals("ExtendedJssMessage"))
			return getDirectInvocationHandler(ExtendedJssMessage.class);
		else if (jsonType.equals("EmailMessage"))
			return getDirectInvocationHandler(EmailMessage.class);
		else if (jsonType.equals("DisclaimerFilter"))
			return getDirectInvocationHandler(DisclaimerFilter.class);
		else if (jsonType.equals("LoadFileHeaderByIdResponseMessage"))
			return getDirectInvocationHandler(LoadFileHeaderByIdResponseMessage.class);
		else if (jsonType.equals("EditFileHeaderRequestMessage"))
			return getDirectInvocationHandler(EditFileHeaderRequestMessage.class);
		else if (jsonType.equals("IdRezIntervalMessage"))
			return getDirectInvocationHandler(IdRezIntervalMessage.class);
		else if (jsonType.equals("SLTPModifyMessage"))
			return getDirectInvocationHandler(SLTPModifyMessage.class);
		else if (jsonType.equals("BloombergSplitExecutedMessage"))
			return getDirectInvocationHandler(BloombergSplitExecutedMessage.class);
		else if (jsonType.equals("PushNotificationMessage"))
			return getDirectInvocationHandler(PushNotificationMessage.class);
		else if (jsonType.equals("TradeReportMessage"))
			return getDirectInvocationHandler(TradeReportMessage.class);
		else if (jsonType.equals("DFHistoryStartResponseMessage"))
			return getDirectInvocationHandler(DFHistoryStartResponseMessage.class);
		else if (jsonType.equals("LoadKeyByIdRequestMessage"))
			return getDirectInvocationHandler(LoadKeyByIdRequestMessage.class);
		else if (jsonType.equals("LoginResponseMessage"))
			return getDirectInvocationHandler(LoginResponseMessage.class);
		else if (jsonType.equals("TickCacheDataResponseMessage"))
			return getDirectInvocationHandler(TickCacheDataResponseMessage.class);
		else if (jsonType.equals("VisualForexStrategyRunRequestMessage"))
			return getDirectInvocationHandler(VisualForexStrategyRunRequestMessage.class);
		else if (jsonType.equals("BioOrderDurationSetting"))
			return getDirectInvocationHandler(BioOrderDurationSetting.class);
		else if (jsonType.equals("BloombergStockDividendExecutedMessage"))
			return getDirectInvocationHandler(BloombergStockDividendExecutedMessage.class);
		else if (jsonType.equals("InstrumentSettings"))
			return getDirectInvocationHandler(InstrumentSettings.class);
		else if (jsonType.equals("InstrumentSubscriptionResult"))
			return getDirectInvocationHandler(InstrumentSubscriptionResult.class);
		else if (jsonType.equals("ExecutorInfoMessage"))
			return getDirectInvocationHandler(ExecutorInfoMessage.class);
		else if (jsonType.equals("HdeDeactivateCfgInstrumentsRequestMessage"))
			return getDirectInvocationHandler(HdeDeactivateCfgInstrumentsRequestMessage.class);
		else if (jsonType.equals("DFSentimentIndexGroupResponseMessage"))
			return getDirectInvocationHandler(DFSentimentIndexGroupResponseMessage.class);
		else if (jsonType.equals("MoveFileHeaderResponseMessage"))
			return getDirectInvocationHandler(MoveFileHeaderResponseMessage.class);
		else if (jsonType.equals("ExtApiAvailableInstrumentsResponseMessage"))
			return getDirectInvocationHandler(ExtApiAvailableInstrumentsResponseMessage.class);
		else if (jsonType.equals("LoadKeyedFilesRequestMessage"))
			return getDirectInvocationHandler(LoadKeyedFilesRequestMessage.class);
		else if (jsonType.equals("MassCloseMessage"))
			return getDirectInvocationHandler(MassCloseMessage.class);
		else if (jsonType.equals("AccountInfoRequest"))
			return getDirectInvocationHandler(AccountInfoRequest.class);
		else if (jsonType.equals("DisclaimerDetailsFilterRequestMessage"))
			return getDirectInvocationHandler(DisclaimerDetailsFilterRequestMessage.class);
		else if (jsonType.equals("ModifyPendingRequestMessage"))
			return getDirectInvocationHandler(ModifyPendingRequestMessage.class);
		else if (jsonType.equals("TickWrittenMessage"))
			return getDirectInvocationHandler(TickWrittenMessage.class);
		else if (jsonType.equals("StrategyLiveParametersErrorResponseMessage"))
			return getDirectInvocationHandler(StrategyLiveParametersErrorResponseMessage.class);
		else if (jsonType.equals("DFSentimentIndexResponseMessage"))
			return getDirectInvocationHandler(DFSentimentIndexResponseMessage.class);
		else if (jsonType.equals("FundRatioChangeMessage"))
			return getDirectInvocationHandler(FundRatioChangeMessage.class);
		else if (jsonType.equals("ConfirmMarketOpenRequestMessage"))
			return getDirectInvocationHandler(ConfirmMarketOpenRequestMessage.class);
		else if (jsonType.equals("EditKeyResponseMessage"))
			return getDirectInvocationHandler(EditKeyResponseMessage.class);
		else if (jsonType.equals("JSSStoreStrategyMessage"))
			return getDirectInvocationHandler(JSSStoreStrategyMessage.class);
		else if (jsonType.equals("HdeActivateDfwInstrumentsResponseMessage"))
			return getDirectInvocationHandler(HdeActivateDfwInstrumentsResponseMessage.class);
		else if (jsonType.equals("ExtApiLogoutMessage"))
			return getDirectInvocationHandler(ExtApiLogoutMessage.class);
		else if (jsonType.equals("ActivityMessage"))
			return getDirectInvocationHandler(ActivityMessage.class);
		else if (jsonType.equals("HdeGetActiveApiInstrumentsResponseMessage"))
			return getDirectInvocationHandler(HdeGetActiveApiInstrumentsResponseMessage.class);
		else if (jsonType.equals("InProgressCandlesRequestMessage"))
			return getDirectInvocationHandler(InProgressCandlesRequestMessage.class);
		else if (jsonType.equals("ExecutorAccountsMessage"))
			return getDirectInvocationHandler(ExecutorAccountsMessage.class);
		else if (jsonType.equals("BatchCopyItemMessage"))
			return getDirectInvocationHandler(BatchCopyItemMessage.class);
		else if (jsonType.equals("CFDAdjustmentMessage"))
			return getDirectInvocationHandler(CFDAdjustmentMessage.class);
		else if (jsonType.equals("DbProcedurePost"))
			return getDirectInvocationHandler(DbProcedurePost.class);
		else if (jsonType.equals("ServerTimeRequestMessage"))
			return getDirectInvocationHandler(ServerTimeRequestMessage.class);
		else if (jsonType.equals("CancelPendingRequestMessage"))
			return getDirectInvocationHandler(CancelPendingRequestMessage.class);
		else if (jsonType.equals("DFCandleGroupMessage"))
			return getDirectInvocationHandler(DFCandleGroupMessage.class);
		else if (jsonType.equals("ApiSessionReportMessage"))
			return getDirectInvocationHandler(ApiSessionReportMessage.class);
		else if (jsonType.equals("DFWInitRequestMessage"))
			return getDirectInvocationHandler(DFWInitRequestMessage.class);
		else if (jsonType.equals("SplitMessage"))
			return getDirectInvocationHandler(SplitMessage.class);
		else if (jsonType.equals("ExtApiAvailableInstrumentsRequestMessage"))
			return getDirectInvocationHandler(ExtApiAvailableInstrumentsRequestMessage.class);
		else if (jsonType.equals("EditFolderResponseMessage"))
			return getDirectInvocationHandler(EditFolderResponseMessage.class);
		else if (jsonType.equals("HdeProviderMessage"))
			return getDirectInvocationHandler(HdeProviderMessage.class);
		else if (jsonType.equals("CreateFileHeaderChunkedRequestMessage"))
			return getDirectInvocationHandler(CreateFileHeaderChunkedRequestMessage.class);
		else if (jsonType.equals("CreateVersionChunkedRequestMessage"))
			return getDirectInvocationHandler(CreateVersionChunkedRequestMessage.class);
		else if (jsonType.equals("InProgressCandlesResponseMessage"))
			return getDirectInvocationHandler(InProgressCandlesResponseMessage.class);
		else if (jsonType.equals("AccountInfoMessage"))
			return getDirectInvocationHandler(AccountInfoMessage.class);
		else if (jsonType.equals("RestResponse"))
			return getDirectInvocationHandler(RestResponse.class);
		else if (jsonType.equals("EditVersionRequestMessage"))
			return getDirectInvocationHandler(EditVersionRequestMessage.class);
		else if (jsonType.equals("SplitGroupMessage"))
			return getDirectInvocationHandler(SplitGroupMessage.class);
		else if (jsonType.equals("CreatePendingRequestMessage"))
			return getDirectInvocationHandler(CreatePendingRequestMessage.class);
		else if (jsonType.equals("EditFileHeaderResponseMessage"))
			return getDirectInvocationHandler(EditFileHeaderResponseMessage.class);
		else if (jsonType.equals("NextSettlementDateMessage"))
			return getDirectInvocationHandler(NextSettlementDateMessage.class);
		else if (jsonType.equals("DataResponseMessage"))
			return getDirectInvocationHandler(DataResponseMessage.class);
		else if (jsonType.equals("DFCandleMessage"))
			return getDirectInvocationHandler(DFCandleMessage.class);
		else if (jsonType.equals("NewsResource"))
			return getDirectInvocationHandler(NewsResource.class);
		else if (jsonType.equals("JStoreStrategyRunRequestMessage"))
			return getDirectInvocationHandler(JStoreStrategyRunRequestMessage.class);
		else if (jsonType.equals("StrategyParameter"))
			return getDirectInvocationHandler(StrategyParameter.class);
		else if (jsonType.equals("AbstractJSSMessage"))
			return getDirectInvocationHandler(AbstractJSSMessage.class);
		else if (jsonType.equals("LoadVersionByIdResponseMessage"))
			return getDirectInvocationHandler(LoadVersionByIdResponseMessage.class);
		else if (jsonType.equals("CandleHistoryGroupMessage"))
			return getDirectInvocationHandler(CandleHistoryGroupMessage.class);
		else if (jsonType.equals("DynaSqlMessage"))
			return getDirectInvocationHandler(DynaSqlMessage.class);
		else if (jsonType.equals("ExtApiFeedSubscribeTopBookRequest"))
			return getDirectInvocationHandler(ExtApiFeedSubscribeTopBookRequest.class);
		else if (jsonType.equals("RememberedDeviceDeletedMessage"))
			return getDirectInvocationHandler(RememberedDeviceDeletedMessage.class);
		else if (jsonType.equals("CalendarCacheDataResponseMessage"))
			return getDirectInvocationHandler(CalendarCacheDataResponseMessage.class);
		else if (jsonType.equals("AbstractDFSMessage"))
			return getDirectInvocationHandler(AbstractDFSMessage.class);
		else if (jsonType.equals("PushNotificationResponseMessage"))
			return getDirectInvocationHandler(PushNotificationResponseMessage.class);
		else if (jsonType.equals("CandleSubscribeRequestMessage"))
			return getDirectInvocationHandler(CandleSubscribeRequestMessage.class);
		else if (jsonType.equals("EndDataResponseMessage"))
			return getDirectInvocationHandler(EndDataResponseMessage.class);
		else if (jsonType.equals("ApiSplitMessage"))
			return getDirectInvocationHandler(ApiSplitMessage.class);
		else if (jsonType.equals("PriceAlertMatchedResponseMessage"))
			return getDirectInvocationHandler(PriceAlertMatchedResponseMessage.class);
		else if (jsonType.equals("TSSMessage"))
			return getDirectInvocationHandler(TSSMessage.class);
		else if (jsonType.equals("StrategyStopRequestMessage"))
			return getDirectInvocationHandler(StrategyStopRequestMessage.class);
		else if (jsonType.equals("SubmitConditionalPositionCloseRequest"))
			return getDirectInvocationHandler(SubmitConditionalPositionCloseRequest.class);
		else if (jsonType.equals("DFWInitResponseMessage"))
			return getDirectInvocationHandler(DFWInitResponseMessage.class);
		else if (jsonType.equals("DFHistoryStartRequestMessage"))
			return getDirectInvocationHandler(DFHistoryStartRequestMessage.class);
		else if (jsonType.equals("SubmitInitRequest"))
			return getDirectInvocationHandler(SubmitInitRequest.class);
		else if (jsonType.equals("Hde4EyesSubmittedTaskApprovedMessage"))
			return getDirectInvocationHandler(Hde4EyesSubmittedTaskApprovedMessage.class);
		else if (jsonType.equals("DeleteKeyUsedByUserRequestMessage"))
			return getDirectInvocationHandler(DeleteKeyUsedByUserRequestMessage.class);
		else if (jsonType.equals("CurrencyQuoteMessage"))
			return getDirectInvocationHandler(CurrencyQuoteMessage.class);
		else if (jsonType.equals("SequenceRange"))
			return getDirectInvocationHandler(SequenceRange.class);
		else if (jsonType.equals("HdeGetActiveDfwInstrumentsResponseMessage"))
			return getDirectInvocationHandler(HdeGetActiveDfwInstrumentsResponseMessage.class);
		else if (jsonType.equals("DeleteFileHeaderResponseMessage"))
			return getDirectInvocationHandler(DeleteFileHeaderResponseMessage.class);
		else if (jsonType.equals("RewriteVersionContentChunkedRequestMessage"))
			return getDirectInvocationHandler(RewriteVersionContentChunkedRequestMessage.class);
		else if (jsonType.equals("BioPayoutRate"))
			return getDirectInvocationHandler(BioPayoutRate.class);
		else if (jsonType.equals("Hde4EyesSubmittedTaskRejectedMessage"))
			return getDirectInvocationHandler(Hde4EyesSubmittedTaskRejectedMessage.class);
		else if (jsonType.equals("LastTickRequestMessage"))
			return getDirectInvocationHandler(LastTickRequestMessage.class);
		else if (jsonType.equals("ExecuteMarketOpenResponseMessage"))
			return getDirectInvocationHandler(ExecuteMarketOpenResponseMessage.class);
		else if (jsonType.equals("CalendarWrittenMessage"))
			return getDirectInvocationHandler(CalendarWrittenMessage.class);
		else if (jsonType.equals("LoadKeyFileHeaderByKeyHashResponseMessage"))
			return getDirectInvocationHandler(LoadKeyFileHeaderByKeyHashResponseMessage.class);
		else if (jsonType.equals("SubmitOfferRequest"))
			return getDirectInvocationHandler(SubmitOfferRequest.class);
		else if (jsonType.equals("TickCacheStateResponseMessage"))
			return getDirectInvocationHandler(TickCacheStateResponseMessage.class);
		else if (jsonType.equals("OrderHistData"))
			return getDirectInvocationHandler(OrderHistData.class);
		else if (jsonType.equals("ExtApiAccountInfoResponse"))
			return getDirectInvocationHandler(ExtApiAccountInfoResponse.class);
		else if (jsonType.equals("AccountIdsAfterSettlementMessage"))
			return getDirectInvocationHandler(AccountIdsAfterSettlementMessage.class);
		else if (jsonType.equals("ExtApiCurrencyOfferResponse"))
			return getDirectInvocationHandler(ExtApiCurrencyOfferResponse.class);
		else if (jsonType.equals("HdeInstrumentMessage"))
			return getDirectInvocationHandler(HdeInstrumentMessage.class);
		else if (jsonType.equals("MessageObject"))
			return getDirectInvocationHandler(MessageObject.class);
		else if (jsonType.equals("CandleWrittenMessage"))
			return getDirectInvocationHandler(CandleWrittenMessage.class);
		else if (jsonType.equals("HdeDeactivateApiInstrumentsResponseMessage"))
			return getDirectInvocationHandler(HdeDeactivateApiInstrumentsResponseMessage.class);
		else if (jsonType.equals("QuoteSubscribeRequestMessage"))
			return getDirectInvocationHandler(QuoteSubscribeRequestMessage.class);
		else if (jsonType.equals("InstrumentSubscriptionConfig"))
			return getDirectInvocationHandler(InstrumentSubscriptionConfig.class);
		else if (jsonType.equals("TextNews"))
			return getDirectInvocationHandler(TextNews.class);
		else if (jsonType.equals("UserPropertiesChangeMessage"))
			return getDirectInvocationHandler(UserPropertiesChangeMessage.class);
		else if (jsonType.equals("PackedAccountInfoMessage"))
			return getDirectInvocationHandler(PackedAccountInfoMessage.class);
		else if (jsonType.equals("RequestParam"))
			return getDirectInvocationHandler(RequestParam.class);
		else if (jsonType.equals("PositionDataRequestMessage"))
			return getDirectInvocationHandler(PositionDataRequestMessage.class);
		else if (jsonType.equals("StorageKey"))
			return getDirectInvocationHandler(StorageKey.class);
		else if (jsonType.equals("DisclaimerDetailsRequestMessage"))
			return getDirectInvocationHandler(DisclaimerDetailsRequestMessage.class);
		else if (jsonType.equals("CustodianClusterServiceDiscoveryResponse"))
			return getDirectInvocationHandler(CustodianClusterServiceDiscoveryResponse.class);
		else if (jsonType.equals("HdeGetActiveDfwInstrumentsRequestMessage"))
			return getDirectInvocationHandler(HdeGetActiveDfwInstrumentsRequestMessage.class);
		else if (jsonType.equals("JssErrorResponseMessage"))
			return getDirectInvocationHandler(JssErrorResponseMessage.class);
		else if (jsonType.equals("LoadVersionsResponseMessage"))
			return getDirectInvocationHandler(LoadVersionsResponseMessage.class);
		else if (jsonType.equals("ExecutedCandlesBroadcastMessage"))
			return getDirectInvocationHandler(ExecutedCandlesBroadcastMessage.class);
		else if (jsonType.equals("BiOrderCloseRequest"))
			return getDirectInvocationHandler(BiOrderCloseRequest.class);
		else if (jsonType.equals("CustodianUnSubscribeMessage"))
			return getDirectInvocationHandler(CustodianUnSubscribeMessage.class);
		else if (jsonType.equals("HdeActivateCfgInstrumentsResponseMessage"))
			return getDirectInvocationHandler(HdeActivateCfgInstrumentsResponseMessage.class);
		else if (jsonType.equals("NewsContent"))
			return getDirectInvocationHandler(NewsContent.class);
		else if (jsonType.equals("MoneyMessage"))
			return getDirectInvocationHandler(MoneyMessage.class);
		else if (jsonType.equals("BioTraderAccountSettings"))
			return getDirectInvocationHandler(BioTraderAccountSettings.class);
		else if (jsonType.equals("Hde4EyesSubmittedTaskDeletedMessage"))
			return getDirectInvocationHandler(Hde4EyesSubmittedTaskDeletedMessage.class);
		else if (jsonType.equals("StrategyRunResponseMessage"))
			return getDirectInvocationHandler(StrategyRunResponseMessage.class);
		else if (jsonType.equals("CommunityAccountLink"))
			return getDirectInvocationHandler(CommunityAccountLink.class);
		else if (jsonType.equals("MarketChangedMessage"))
			return getDirectInvocationHandler(MarketChangedMessage.class);
		else if (jsonType.equals("LoadSchemasResponseMessage"))
			return getDirectInvocationHandler(LoadSchemasResponseMessage.class);
		else if (jsonType.equals("InfoMessage"))
			return getDirectInvocationHandler(InfoMessage.class);
		else if (jsonType.equals("CreateFolderResponseMessage"))
			return getDirectInvocationHandler(CreateFolderResponseMessage.class);
		else if (jsonType.equals("BioAmount"))
			return getDirectInvocationHandler(BioAmount.class);
		else if (jsonType.equals("ManyUsersWarningMessage"))
			return getDirectInvocationHandler(ManyUsersWarningMessage.class);
		else if (jsonType.equals("CustodianOnlineMessage"))
			return getDirectInvocationHandler(CustodianOnlineMessage.class);
		else if (jsonType.equals("SubmitConditionalOrderRequest"))
			return getDirectInvocationHandler(SubmitConditionalOrderRequest.class);
		else if (jsonType.equals("SubmitMergePositionsRequest"))
			return getDirectInvocationHandler(SubmitMergePositionsRequest.class);
		else if (jsonType.equals("CalendarEventDetail"))
			return getDirectInvocationHandler(CalendarEventDetail.class);
		else if (jsonType.equals("SubmitModifyTakeProfitRequest"))
			return getDirectInvocationHandler(SubmitModifyTakeProfitRequest.class);
		else if (jsonType.equals("DeltaMessage"))
			return getDirectInvocationHandler(DeltaMessage.class);
		else if (jsonType.equals("ExtApiNotificationMessage"))
			return getDirectInvocationHandler(ExtApiNotificationMessage.class);
		else if (jsonType.equals("CalendarEvent"))
			return getDirectInvocationHandler(CalendarEvent.class);
		else if (jsonType.equals("OrderData"))
			return getDirectInvocationHandler(OrderData.class);
		else if (jsonType.equals("OrderSyncMessage"))
			return getDirectInvocationHandler(OrderSyncMessage.class);
		else if (jsonType.equals("AfSymbolChangeWrittenMessage"))
			return getDirectInvocationHandler(AfSymbolChangeWrittenMessage.class);
		else if (jsonType.equals("DeleteKeyResponseMessage"))
			return getDirectInvocationHandler(DeleteKeyResponseMessage.class);
		else if (jsonType.equals("OrderModifyMessage"))
			return getDirectInvocationHandler(OrderModifyMessage.class);
		else if (jsonType.equals("RasAsyncWritable"))
			return getDirectInvocationHandler(RasAsyncWritable.class);
		else if (jsonType.equals("SignalMessage"))
			return getDirectInvocationHandler(SignalMessage.class);
		else if (jsonType.equals("OrderGroupData"))
			return getDirectInvocationHandler(OrderGroupData.class);
		else if (jsonType.equals("AfStockDividendWrittenMessage"))
			return getDirectInvocationHandler(AfStockDividendWrittenMessage.class);
		else if (jsonType.equals("HdeUpdateProvidersMessage"))
			return getDirectInvocationHandler(HdeUpdateProvidersMessage.class);
		else if (jsonType.equals("StrategyUpdateResponseMessage"))
			return getDirectInvocationHandler(StrategyUpdateResponseMessage.class);
		else if (jsonType.equals("QuoteSubscriptionResponseMessage"))
			return getDirectInvocationHandler(QuoteSubscriptionResponseMessage.class);
		else if (jsonType.equals("DeleteFolderResponseMessage"))
			return getDirectInvocationHandler(DeleteFolderResponseMessage.class);
		else if (jsonType.equals("MoveFileHeaderRequestMessage"))
			return getDirectInvocationHandler(MoveFileHeaderRequestMessage.class);
		else if (jsonType.equals("LoadVersionByIdRequestMessage"))
			return getDirectInvocationHandler(LoadVersionByIdRequestMessage.class);
		else if (jsonType.equals("DeleteFolderRequestMessage"))
			return getDirectInvocationHandler(DeleteFolderRequestMessage.class);
		else if (jsonType.equals("DeleteVersionResponseMessage"))
			return getDirectInvocationHandler(DeleteVersionResponseMessage.class);
		else if (jsonType.equals("InstrumentPeriodTimeWrapper"))
			return getDirectInvocationHandler(InstrumentPeriodTimeWrapper.class);
		else if (jsonType.equals("NewsStoryMessage"))
			return getDirectInvocationHandler(NewsStoryMessage.class);
		else if (jsonType.equals("ProtocolMessagePack"))
			return getDirectInvocationHandler(ProtocolMessagePack.class);
		else if (jsonType.equals("DeleteCommunityAccountLinkRequestMessage"))
			return getDirectInvocationHandler(DeleteCommunityAccountLinkRequestMessage.class);
		else if (jsonType.equals("UserAuthenticatedRequestMessage"))
			return getDirectInvocationHandler(UserAuthenticatedRequestMessage.class);
		else if (jsonType.equals("Disclaimer"))
			return getDirectInvocationHandler(Disclaimer.class);
		else if (jsonType.equals("StorageSchema"))
			return getDirectInvocationHandler(StorageSchema.class);
		else if (jsonType.equals("StrategyLiveParametersResponseMessage"))
			return getDirectInvocationHandler(StrategyLiveParametersResponseMessage.class);
		else if (jsonType.equals("ModifyOpenResponseMessage"))
			return getDirectInvocationHandler(ModifyOpenResponseMessage.class);
		else if (jsonType.equals("StockInstrument"))
			return getDirectInvocationHandler(StockInstrument.class);
		else if (jsonType.equals("HdeActivateCfgInstrumentsRequestMessage"))
			return getDirectInvocationHandler(HdeActivateCfgInstrumentsRequestMessage.class);
		else if (jsonType.equals("LoadFileHeaderByIdRequestMessage"))
			return getDirectInvocationHandler(LoadFileHeaderByIdRequestMessage.class);
		else if (jsonType.equals("ExecuteMarketOpenRequestMessage"))
			return getDirectInvocationHandler(ExecuteMarketOpenRequestMessage.class);
		else if (jsonType.equals("DisclaimerDetailsResponseMessage"))
			return getDirectInvocationHandler(DisclaimerDetailsResponseMessage.class);
		else if (jsonType.equals("CalendarCacheStateRequestMessage"))
			return getDirectInvocationHandler(CalendarCacheStateRequestMessage.class);
		else if (jsonType.equals("StrategyLiveParametersRequestMessage"))
			return getDirectInvocationHandler(StrategyLiveParametersRequestMessage.class);
		else if (jsonType.equals("StorageFileVersion"))
			return getDirectInvocationHandler(StorageFileVersion.class);
		else if (jsonType.equals("JSSGetStoredStrategyResponseMessage"))
			return getDirectInvocationHandler(JSSGetStoredStrategyResponseMessage.class);
		else if (jsonType.equals("ConfirmFullCloseResponseMessage"))
			return getDirectInvocationHandler(ConfirmFullCloseResponseMessage.class);
		else if (jsonType.equals("AfSplitWrittenMessage"))
			return getDirectInvocationHandler(AfSplitWrittenMessage.class);
		else if (jsonType.equals("ExecutorOrderMessage"))
			return getDirectInvocationHandler(ExecutorOrderMessage.class);
		else if (jsonType.equals("ModifyOpenRequestMessage"))
			return getDirectInvocationHandler(ModifyOpenRequestMessage.class);
		else if (jsonType.equals("SubmitOrderCancelRequest"))
			return getDirectInvocationHandler(SubmitOrderCancelRequest.class);
		else if (jsonType.equals("AccountInfoMessagePack"))
			return getDirectInvocationHandler(AccountInfoMessagePack.class);
		else if (jsonType.equals("SLTPAddMessage"))
			return getDirectInvocationHandler(SLTPAddMessage.class);
		else if (jsonType.equals("UserPropertiesResponseMessage"))
			return getDirectInvocationHandler(UserPropertiesResponseMessage.class);
		else if (jsonType.equals("HdeGetActiveApiInstrumentsRequestMessage"))
			return getDirectInvocationHandler(HdeGetActiveApiInstrumentsRequestMessage.class);
		else if (jsonType.equals("BiOrderStatusRequest"))
			return getDirectInvocationHandler(BiOrderStatusRequest.class);
		else if (jsonType.equals("UserAuthenticatedResponseMessage"))
			return getDirectInvocationHandler(UserAuthenticatedResponseMessage.class);
		else if (jsonType.equals("CustodianClusterServiceDiscoveryRequest"))
			return getDirectInvocationHandler(CustodianClusterServiceDiscoveryRequest.class);
		else if (jsonType.equals("JSSLoadFileRequestMessage"))
			return getDirectInvocationHandler(JSSLoadFileRequestMessage.class);
		else if (jsonType.equals("AccountInfoMessageInit"))
			return getDirectInvocationHandler(AccountInfoMessageInit.class);
		else if (jsonType.equals("HdeDeactivateDfwInstrumentsResponseMessage"))
			return getDirectInvocationHandler(HdeDeactivateDfwInstrumentsResponseMessage.class);
		else if (jsonType.equals("ExecutionResultMessage"))
			return getDirectInvocationHandler(ExecutionResultMessage.class);
		else if (jsonType.equals("NewsSubscribeRequest"))
			return getDirectInvocationHandler(NewsSubscribeRequest.class);
		else if (jsonType.equals("CandleDataMessage"))
			return getDirectInvocationHandler(CandleDataMessage.class);
		else if (jsonType.equals("DFSentimentIndexRequestMessage"))
			return getDirectInvocationHandler(DFSentimentIndexRequestMessage.class);
		else if (jsonType.equals("NotificationMessage"))
			return getDirectInvocationHandler(NotificationMessage.class);
		else if (jsonType.equals("CleanExpiredAccountsMessage"))
			return getDirectInvocationHandler(CleanExpiredAccountsMessage.class);
		else if (jsonType.equals("DeleteFileHeaderRequestMessage"))
			return getDirectInvocationHandler(DeleteFileHeaderRequestMessage.class);
		else if (jsonType.equals("HdeAddInstrumentsMessage"))
			return getDirectInvocationHandler(HdeAddInstrumentsMessage.class);
		else if (jsonType.equals("ClosePositionMessage"))
			return getDirectInvocationHandler(ClosePositionMessage.class);
		else if (jsonType.equals("DFSentimentIndexBarResponseMessage"))
			return getDirectInvocationHandler(DFSentimentIndexBarResponseMessage.class);
		else if (jsonType.equals("SubmitModifyOrderRequest"))
			return getDirectInvocationHandler(SubmitModifyOrderRequest.class);
		else if (jsonType.equals("ExtApiFeedSubscribeFullBookRequest"))
			return getDirectInvocationHandler(ExtApiFeedSubscribeFullBookRequest.class);
		else if (jsonType.equals("JssAuthPropertiesMessage"))
			return getDirectInvocationHandler(JssAuthPropertiesMessage.class);
		else if (jsonType.equals("CfdAdjustmentWrittenMessage"))
			return getDirectInvocationHandler(CfdAdjustmentWrittenMessage.class);
		else if (jsonType.equals("ApiSplitGroupMessage"))
			return getDirectInvocationHandler(ApiSplitGroupMessage.class);
		else if (jsonType.equals("MarketInfo"))
			return getDirectInvocationHandler(MarketInfo.class);
		else if (jsonType.equals("JStoreSpaceInfoRequestMessage"))
			return getDirectInvocationHandler(JStoreSpaceInfoRequestMessage.class);
		else if (jsonType.equals("CorporateActionRequest"))
			return getDirectInvocationHandler(CorporateActionRequest.class);
		else if (jsonType.equals("CancelPendingResponseMessage"))
			return getDirectInvocationHandler(CancelPendingResponseMessage.class);
		else if (jsonType.equals("CorporateActionMessage"))
			return getDirectInvocationHandler(CorporateActionMessage.class);
		else if (jsonType.equals("HedgeModeChangedMessage"))
			return getDirectInvocationHandler(HedgeModeChangedMessage.class);
		else if (jsonType.equals("FileContentType"))
			return getDirectInvocationHandler(FileContentType.class);
		else if (jsonType.equals("NewsSubscribeResponse"))
			return getDirectInvocationHandler(NewsSubscribeResponse.class);
		else if (jsonType.equals("DbWriteMessage"))
			return getDirectInvocationHandler(DbWriteMessage.class);
		else if (jsonType.equals("AQMessage"))
			return getDirectInvocationHandler(AQMessage.class);
		else if (jsonType.equals("TradePatternMatchedMessage"))
			return getDirectInvocationHandler(TradePatternMatchedMessage.class);
		else if (jsonType.equals("DividendCorporateActionMessage"))
			return getDirectInvocationHandler(DividendCorporateActionMessage.class);
		else if (jsonType.equals("CalendarCacheStateResponseMessage"))
			return getDirectInvocationHandler(CalendarCacheStateResponseMessage.class);
		else if (jsonType.equals("ExtApiErrorResponse"))
			return getDirectInvocationHandler(ExtApiErrorResponse.class);
		else if (jsonType.equals("MoneyConvertionInfo"))
			return getDirectInvocationHandler(MoneyConvertionInfo.class);
		else if (jsonType.equals("UserControlMessage"))
			return getDirectInvocationHandler(UserControlMessage.class);
		else if (jsonType.equals("HdeActivateApiInstrumentsResponseMessage"))
			return getDirectInvocationHandler(HdeActivateApiInstrumentsResponseMessage.class);
		else if (jsonType.equals("ExecutorOnlineMessage"))
			return getDirectInvocationHandler(ExecutorOnlineMessage.class);
		else if (jsonType.equals("FeedCommission"))
			return getDirectInvocationHandler(FeedCommission.class);
		else if (jsonType.equals("ConfirmPartialCloseRequestMessage"))
			return getDirectInvocationHandler(ConfirmPartialCloseRequestMessage.class);
		else if (jsonType.equals("ExecutorState"))
			return getDirectInvocationHandler(ExecutorState.class);
		else if (jsonType.equals("ConfirmFullCloseRequestMessage"))
			return getDirectInvocationHandler(ConfirmFullCloseRequestMessage.class);
		else if (jsonType.equals("DeleteKeyRequestMessage"))
			return getDirectInvocationHandler(DeleteKeyRequestMessage.class);
		else if (jsonType.equals("Hde4EyesSubmittedTaskSupervisorChangedMessage"))
			return getDirectInvocationHandler(Hde4EyesSubmittedTaskSupervisorChangedMessage.class);
		else if (jsonType.equals("LoadKeyedFilesResponseMessage"))
			return getDirectInvocationHandler(LoadKeyedFilesResponseMessage.class);
		else if (jsonType.equals("FixSessionInfo"))
			return getDirectInvocationHandler(FixSessionInfo.class);
		else if (jsonType.equals("OrderGroupMessage"))
			return getDirectInvocationHandler(OrderGroupMessage.class);
		else if (jsonType.equals("JStoreSpaceInfoResponseMessage"))
			return getDirectInvocationHandler(JStoreSpaceInfoResponseMessage.class);
		else if (jsonType.equals("DeleteCommunityAccountLinkResponseMessage"))
			return getDirectInvocationHandler(DeleteCommunityAccountLinkResponseMessage.class);
		else if (jsonType.equals("PersonalNotificationMessage"))
			return getDirectInvocationHandler(PersonalNotificationMessage.class);
		else if (jsonType.equals("DjDocumentMessage"))
			return getDirectInvocationHandler(DjDocumentMessage.class);
		else if (jsonType.equals("LoadCommunityUserResponseMessage"))
			return getDirectInvocationHandler(LoadCommunityUserResponseMessage.class);
		else if (jsonType.equals("JStoreObjectExistenceCheckRequestMessage"))
			return getDirectInvocationHandler(JStoreObjectExistenceCheckRequestMessage.class);
		else if (jsonType.equals("ExtApiOrderResponse"))
			return getDirectInvocationHandler(ExtApiOrderResponse.class);
		else if (jsonType.equals("DelistCorporateActionMessage"))
			return getDirectInvocationHandler(DelistCorporateActionMessage.class);
		else if (jsonType.equals("MergePositionsMessage"))
			return getDirectInvocationHandler(MergePositionsMessage.class);
		else if (jsonType.equals("SettlementInfo"))
			return getDirectInvocationHandler(SettlementInfo.class);
		else if (jsonType.equals("InstrumentInfo"))
			return getDirectInvocationHandler(InstrumentInfo.class);
		else if (jsonType.equals("UpdateProxiesMessage"))
			return getDirectInvocationHandler(UpdateProxiesMessage.class);
		else if (jsonType.equals("SubmitBidRequest"))
			return getDirectInvocationHandler(SubmitBidRequest.class);
		else if (jsonType.equals("MarketSignalMatchedMessage"))
			return getDirectInvocationHandler(MarketSignalMatchedMessage.class);
		else if (jsonType.equals("DeleteVersionRequestMessage"))
			return getDirectInvocationHandler(DeleteVersionRequestMessage.class);
		else if (jsonType.equals("DFHistoryChangedMessage"))
			return getDirectInvocationHandler(DFHistoryChangedMessage.class);
		else if (jsonType.equals("ExecutePendingOpenResponseMessage"))
			return getDirectInvocationHandler(ExecutePendingOpenResponseMessage.class);
		else if (jsonType.equals("CreateCommunityAccountLinkRequestMessage"))
			return getDirectInvocationHandler(CreateCommunityAccountLinkRequestMessage.class);
		else if (jsonType.equals("ExtendedJssMessagePack"))
			return getDirectInvocationHandler(ExtendedJssMessagePack.class);
		else if (jsonType.equals("InstrumentSubscriptionRequestMessage"))
			return getDirectInvocationHandler(InstrumentSubscriptionRequestMessage.class);
		else if (jsonType.equals("TickMessage"))
			return getDirectInvocationHandler(TickMessage.class);
		else if (jsonType.equals("TaskProgressMessage"))
			return getDirectInvocationHandler(TaskProgressMessage.class);
		else if (jsonType.equals("OrderMessage"))
			return getDirectInvocationHandler(OrderMessage.class);
		else if (jsonType.equals("StocksChangedMessage"))
			return getDirectInvocationHandler(StocksChangedMessage.class);
		else if (jsonType.equals("OrderGroupHistRequestMessage"))
			return getDirectInvocationHandler(OrderGroupHistRequestMessage.class);
		else if (jsonType.equals("BiOrderSLTPRequest"))
			return getDirectInvocationHandler(BiOrderSLTPRequest.class);
		else if (jsonType.equals("HdeGetActiveCfgInstrumentsResponseMessage"))
			return getDirectInvocationHandler(HdeGetActiveCfgInstrumentsResponseMessage.class);
		else if (jsonType.equals("HdeActivateApiInstrumentsRequestMessage"))
			return getDirectInvocationHandler(HdeActivateApiInstrumentsRequestMessage.class);
		else if (jsonType.equals("HdeDataCopyTaskDetailsMessage"))
			return getDirectInvocationHandler(HdeDataCopyTaskDetailsMessage.class);
		else if (jsonType.equals("AbstractStorageRequestMessage"))
			return getDirectInvocationHandler(AbstractStorageRequestMessage.class);
		else if (jsonType.equals("LoadFolderByIdRequestMessage"))
			return getDirectInvocationHandler(LoadFolderByIdRequestMessage.class);
		else if (jsonType.equals("InstrumentState"))
			return getDirectInvocationHandler(InstrumentState.class);
		else if (jsonType.equals("TradePatternRequestMessage"))
			return getDirectInvocationHandler(TradePatternRequestMessage.class);
		else if (jsonType.equals("ServerTimeResponseMessage"))
			return getDirectInvocationHandler(ServerTimeResponseMessage.class);
		else if (jsonType.equals("TradingActionMessage"))
			return getDirectInvocationHandler(TradingActionMessage.class);
		else if (jsonType.equals("InitRequestMessage"))
			return getDirectInvocationHandler(InitRequestMessage.class);
		else if (jsonType.equals("QuoteUnsubscribeRequestMessage"))
			return getDirectInvocationHandler(QuoteUnsubscribeRequestMessage.class);
		// Reached when no literal equals jsonType: an unregistered name, an empty string, or a
		// registered name in different case such as tickmessage. The caller receives null and must
		// decide how to treat an unknown message, because nothing here logs or throws.
		return null;
	}

    /**
     * Maps a message class to its wire name with == on Class objects, so only the exact Class
     * object listed matches. An instance of a subclass, an anonymous subclass, or the same class
     * loaded by a different class loader each falls through to null. Unlike getMessageHandler, a
     * null clz does no harm here: comparing null with == is legal and simply fails every test. The
     * raw Class parameter gives callers no compile-time check that what they pass is a message
     * type.
     */
    @Override
    public String getJsonType(Class clz) {
        // The branches run in the same sequence as the string chain in getMessageHandler and the
        // puts in getJsonTypes, so an entry sits at the same position in all three. For any class
        // c listed in both lookups, getMessageHandler(getJsonType(c)) resolves the handler for c
        // itself. That round trip holds only while the literal is identical in each place.
        if (clz == HdeDeactivateApiInstrumentsRequestMessage.class) {
            // Each returned name is a compile-time constant, so the JVM interns it and every call
            // returns the same String object. The same literal in getMessageHandler and
            // getJsonTypes is that same interned instance as well.
            return "HdeDeactivateApiInstrumentsRequestMessage";
        }
        if (clz == CreateFileHeaderChunkedResponseMessage.class) {
            return "CreateFileHeaderChunkedResponseMessage";
        }
        if (clz == HdeDeleteProvidersMessage.class) {
            return "HdeDeleteProvidersMessage";
        }
        // OrderGroupHistResponseMessage is named apart from OrderGroupHistRequestMessage, which is
        // tested near the end of the chain. A request and its reply are separate classes with
        // separate entries, so dropping one breaks only the direction that uses it.
        if (clz == OrderGroupHistResponseMessage.class) {
            return "OrderGroupHistResponseMessage";
        }
        if (clz == ExtApiInstrumentStatusUpdateMessage.class) {
            return "ExtApiInstrumentStatusUpdateMessage";
        }
        if (clz == ExecutorTradeMessage.class) {
            return "ExecutorTradeMessage";
        }
        // AccountInfoMessage, AccountInfoMessageInit, AccountInfoMessageLoad,
        // AccountInfoMessagePack and PackedAccountInfoMessage each have a branch of their own. The
        // test is identity, so none of these names is derived from another, and removing one
        // leaves its siblings mapped.
        if (clz == AccountInfoMessageLoad.class) {
            return "AccountInfoMessageLoad";
        }
        // OrderMessageExt is tested long before OrderMessage, but with == the order cannot let one
        // shadow the other. An OrderMessageExt object always reports OrderMessageExt. If the test
        // were rewritten with isAssignableFrom, order would start to matter, because a supertype
        // tested first would capture every subtype listed after it.
        if (clz == OrderMessageExt.class) {
            return "OrderMessageExt";
        }
        if (clz == EditFolderRequestMessage.class) {
            return "EditFolderRequestMessage";
        }
        if (clz == StorageUser.class) {
            return "StorageUser";
        }
        // AbstractStorageFile is listed by its own Class object, so this branch answers only when
        // that exact class is passed. An object whose runtime class is any subtype is not matched
        // here. It gets a name only if that subtype has a branch of its own, and null otherwise.
        if (clz == AbstractStorageFile.class) {
            return "AbstractStorageFile";
        }
        if (clz == RewriteVersionContentChunkedResponseMessage.class) {
            return "RewriteVersionContentChunkedResponseMessage";
        }
        if (clz == MarketRequestMessage.class) {
            return "MarketRequestMessage";
        }
        if (clz == BatchDeleteItemMessage.class) {
            return "BatchDeleteItemMessage";
        }
        if (clz == DisclaimerUpdatedMessage.class) {
            return "DisclaimerUpdatedMessage";
        }
        // PositionBinaryResponseMessage replies to PositionDataRequestMessage only if their
        // handlers pair them. Here they are two unrelated entries whose names share no part, so
        // each must be kept in the chain separately.
        if (clz == PositionBinaryResponseMessage.class) {
            return "PositionBinaryResponseMessage";
        }
        if (clz == FxNewsFilter.class) {
            return "FxNewsFilter";
        }
        if (clz == StrategyRunChunkRequestMessage.class) {
            return "StrategyRunChunkRequestMessage";
        }
        if (clz == StrategyStateMessage.class) {
            return "StrategyStateMessage";
        }
        if (clz == BiOrderMessage.class) {
            return "BiOrderMessage";
        }
        if (clz == HdeDeactivateCfgInstrumentsResponseMessage.class) {
            return "HdeDeactivateCfgInstrumentsResponseMessage";
        }
        if (clz == CreateCommunityAccountLinkResponseMessage.class) {
            return "CreateCommunityAccountLinkResponseMessage";
        }
        if (clz == HdeAddProvidersMessage.class) {
            return "HdeAddProvidersMessage";
        }
        // BalanceContainerTransaction and AbstractTransaction are both in the chain as independent
        // entries. Deleting the AbstractTransaction branch would not affect how a
        // BalanceContainerTransaction is named, whatever the relation between the two classes.
        if (clz == BalanceContainerTransaction.class) {
            return "BalanceContainerTransaction";
        }
        if (clz == AfDelistWrittenMessage.class) {
            return "AfDelistWrittenMessage";
        }
        if (clz == ExtApiFeedSubscribeResponse.class) {
            return "ExtApiFeedSubscribeResponse";
        }
        if (clz == NoDataResponseMessage.class) {
            return "NoDataResponseMessage";
        }
        if (clz == AbstractTransaction.class) {
            return "AbstractTransaction";
        }
        if (clz == BioOrderAmountSetting.class) {
            return "BioOrderAmountSetting";
        }
        if (clz == DFWCandleFilterMessage.class) {
            return "DFWCandleFilterMessage";
        }
        if (clz == StrategyProcessDescriptor.class) {
            return "StrategyProcessDescriptor";
        }
        if (clz == ExtApiPositionResponse.class) {
            return "ExtApiPositionResponse";
        }
        // MergeData comes from the ord.data subpackage, as do OrderData, OrderGroupData and
        // PositionData. The JSON name carries no package, so nothing on the wire separates these
        // from any same-named class in another package. The registry depends on the simple names
        // being unique among everything it lists.
        if (clz == MergeData.class) {
            return "MergeData";
        }
        if (clz == CancelOrderChainMessage.class) {
            return "CancelOrderChainMessage";
        }
        if (clz == OrderCancelMessage.class) {
            return "OrderCancelMessage";
        }
        if (clz == InstrumentSettingsGroup.class) {
            return "InstrumentSettingsGroup";
        }
        if (clz == NestedCollectionsMessage.class) {
            return "NestedCollectionsMessage";
        }
        if (clz == BiAccountBonusInfo.class) {
            return "BiAccountBonusInfo";
        }
        if (clz == QuoteUnsubscriptionResponseMessage.class) {
            return "QuoteUnsubscriptionResponseMessage";
        }
        if (clz == OrderRequest.class) {
            return "OrderRequest";
        }
        // Six Hde4Eyes messages are registered: submit-new-task, approved, deleted,
        // execution-finished, rejected and supervisor-changed. They are scattered through the
        // chain rather than grouped, so a search for the prefix is the reliable way to find all of
        // them when one is added or removed.
        if (clz == Hde4EyesSubmittedTaskExecutionFinishedMessage.class) {
            return "Hde4EyesSubmittedTaskExecutionFinishedMessage";
        }
        // The literal keeps the class's exact capitalisation, JSS here but Jss in
        // JssErrorResponseMessage and JssMessagePack. Because getMessageHandler compares
        // case-sensitively, a peer that normalised case would send names that resolve to nothing.
        if (clz == JSSGetStoredStrategyRequestMessage.class) {
            return "JSSGetStoredStrategyRequestMessage";
        }
        if (clz == ExtApiCurrencyMarketResponse.class) {
            return "ExtApiCurrencyMarketResponse";
        }
        if (clz == StorageFileHeader.class) {
            return "StorageFileHeader";
        }
        if (clz == AdminMessage.class) {
            return "AdminMessage";
        }
        if (clz == CalendarCacheDataRequestMessage.class) {
            return "CalendarCacheDataRequestMessage";
        }
        if (clz == AbstractStorageResponseMessage.class) {
            return "AbstractStorageResponseMessage";
        }
        if (clz == ExecutorAccountInfoMessage.class) {
            return "ExecutorAccountInfoMessage";
        }
        if (clz == CapitalRequirementsInfoMessage.class) {
            return "CapitalRequirementsInfoMessage";
        }
        // SubmitAddStopLossRequest opens a family of fifteen Submit*Request types from the extapi
        // package, spread through the chain: add stop loss, add take profit, bid, conditional
        // order, conditional position close, init, market order, mass close, merge positions,
        // modify order, modify stop loss, modify take profit, offer, order cancel and position
        // close.
        if (clz == SubmitAddStopLossRequest.class) {
            return "SubmitAddStopLossRequest";
        }
        if (clz == SubmitModifyStopLossRequest.class) {
            return "SubmitModifyStopLossRequest";
        }
        if (clz == ExtApiMergePositionsResponse.class) {
            return "ExtApiMergePositionsResponse";
        }
        if (clz == HdeGetActiveCfgInstrumentsRequestMessage.class) {
            return "HdeGetActiveCfgInstrumentsRequestMessage";
        }
        if (clz == SubmitPositionCloseRequest.class) {
            return "SubmitPositionCloseRequest";
        }
        if (clz == LoadVersionsRequestMessage.class) {
            return "LoadVersionsRequestMessage";
        }
        if (clz == PNLInfoMessage.class) {
            return "PNLInfoMessage";
        }
        if (clz == AbstractStorageChunkedContentResponseMessage.class) {
            return "AbstractStorageChunkedContentResponseMessage";
        }
        if (clz == LoadKeyByIdResponseMessage.class) {
            return "LoadKeyByIdResponseMessage";
        }
        if (clz == CustodianSubscribeMessage.class) {
            return "CustodianSubscribeMessage";
        }
        if (clz == IdRezMessage.class) {
            return "IdRezMessage";
        }
        // HdeActivateDfwInstrumentsRequestMessage belongs to a grid of Hde instrument messages:
        // Activate, Deactivate and GetActive, each for Api, Cfg and Dfw, each as Request and
        // Response. That makes 3 × 3 × 2 = 18 entries, all present but far apart in the chain.
        if (clz == HdeActivateDfwInstrumentsRequestMessage.class) {
            return "HdeActivateDfwInstrumentsRequestMessage";
        }
        if (clz == WebinarNotificationSettingsChangeMessage.class) {
            return "WebinarNotificationSettingsChangeMessage";
        }
        if (clz == DisclaimerDetailsFilterResponseMessage.class) {
            return "DisclaimerDetailsFilterResponseMessage";
        }
        // PositionData is a data class rather than a message by name, yet it is registered exactly
        // like the messages. Any class handed to getJsonType needs a branch to be named, whatever
        // role it plays.
        if (clz == PositionData.class) {
            return "PositionData";
        }
        if (clz == LoadCommunityUserRequestMessage.class) {
            return "LoadCommunityUserRequestMessage";
        }
        if (clz == StrategyStopResponseMessage.class) {
            return "StrategyStopResponseMessage";
        }
        if (clz == InstrumentStatusUpdateMessage.class) {
            return "InstrumentStatusUpdateMessage";
        }
        if (clz == CreateKeyResponseMessage.class) {
            return "CreateKeyResponseMessage";
        }
        // The mt4 package contributes ten request and response pairs: cancel pending, confirm full
        // close, confirm market open, confirm partial close, create pending, execute close,
        // execute market open, execute pending open, modify open and modify pending. It also
        // contributes TradingActionMessage and UpdateCommissionMultipliersMessage, giving
        // twenty-two entries in all.
        if (clz == ConfirmPartialCloseResponseMessage.class) {
            return "ConfirmPartialCloseResponseMessage";
        }
        if (clz == StrategyUpdateRequestMessage.class) {
            return "StrategyUpdateRequestMessage";
        }
        if (clz == TickCacheDataRequestMessage.class) {
            return "TickCacheDataRequestMessage";
        }
        if (clz == BloombergIndexDividendExecutedMessage.class) {
            return "BloombergIndexDividendExecutedMessage";
        }
        if (clz == QuitRequestMessage.class) {
            return "QuitRequestMessage";
        }
        if (clz == UserPropertiesRequestMessage.class) {
            return "UserPropertiesRequestMessage";
        }
        if (clz == TradeMessage.class) {
            return "TradeMessage";
        }
        if (clz == FeedHistoryRequestMessage.class) {
            return "FeedHistoryRequestMessage";
        }
        if (clz == HdeDeleteInstrumentsMessage.class) {
            return "HdeDeleteInstrumentsMessage";
        }
        if (clz == HdeDataDeleteTaskDetailsMessage.class) {
            return "HdeDataDeleteTaskDetailsMessage";
        }
        if (clz == FundRatioChangeGroupMessage.class) {
            return "FundRatioChangeGroupMessage";
        }
        // RestRequest, RestResponse and RestStats come from the elastic package and are ordinary
        // entries. The registry makes no distinction by package, so their names compete for
        // uniqueness with every other literal in the chain.
        if (clz == RestRequest.class) {
            return "RestRequest";
        }
        if (clz == EmailResponseMessage.class) {
            return "EmailResponseMessage";
        }
        if (clz == InstrumentSettingsRequestMessage.class) {
            return "InstrumentSettingsRequestMessage";
        }
        if (clz == DisclaimerAcceptRequestMessage.class) {
            return "DisclaimerAcceptRequestMessage";
        }
        if (clz == StrategyBroadcastMessage.class) {
            return "StrategyBroadcastMessage";
        }
        if (clz == ModifyPendingResponseMessage.class) {
            return "ModifyPendingResponseMessage";
        }
        if (clz == HdeDeactivateDfwInstrumentsRequestMessage.class) {
            return "HdeDeactivateDfwInstrumentsRequestMessage";
        }
        if (clz == NewsContentRequest.class) {
            return "NewsContentRequest";
        }
        if (clz == BestCurrencyMarketMessage.class) {
            return "BestCurrencyMarketMessage";
        }
        if (clz == CreateVersionChunkedResponseMessage.class) {
            return "CreateVersionChunkedResponseMessage";
        }
        if (clz == DeviceRegistrationMessage.class) {
            return "DeviceRegistrationMessage";
        }
        if (clz == DownloadVersionContentChunkedRequestMessage.class) {
            return "DownloadVersionContentChunkedRequestMessage";
        }
        // SetlQuote is used exactly as the class is spelled. The literal and the class name must
        // stay letter-for-letter equal, because the string is not computed from the class.
        if (clz == SetlQuote.class) {
            return "SetlQuote";
        }
        if (clz == SubmitAddTakeProfitRequest.class) {
            return "SubmitAddTakeProfitRequest";
        }
        if (clz == ListLevelRequestMessage.class) {
            return "ListLevelRequestMessage";
        }
        if (clz == ExecuteCloseRequestMessage.class) {
            return "ExecuteCloseRequestMessage";
        }
        if (clz == LoadFolderByIdResponseMessage.class) {
            return "LoadFolderByIdResponseMessage";
        }
        if (clz == LoadKeysResponseMessage.class) {
            return "LoadKeysResponseMessage";
        }
        if (clz == DeleteKeyUsedByUserResponseMessage.class) {
            return "DeleteKeyUsedByUserResponseMessage";
        }
        if (clz == LockExecutorRequest.class) {
            return "LockExecutorRequest";
        }
        if (clz == QuitResponseMessage.class) {
            return "QuitResponseMessage";
        }
        if (clz == LoadKeyFileHeaderByKeyHashRequestMessage.class) {
            return "LoadKeyFileHeaderByKeyHashRequestMessage";
        }
        if (clz == DFWStateChangeMessage.class) {
            return "DFWStateChangeMessage";
        }
        if (clz == SubmitMassCloseRequest.class) {
            return "SubmitMassCloseRequest";
        }
        if (clz == ExecuteCloseResponseMessage.class) {
            return "ExecuteCloseResponseMessage";
        }
        if (clz == EditKeyRequestMessage.class) {
            return "EditKeyRequestMessage";
        }
        if (clz == NewsCommandMessage.class) {
            return "NewsCommandMessage";
        }
        if (clz == DisclaimerLanguage.class) {
            return "DisclaimerLanguage";
        }
        if (clz == UpdateCommissionMultipliersMessage.class) {
            return "UpdateCommissionMultipliersMessage";
        }
        // The literal repeats the class name exactly as it stands,
        // AbstractKeyDetailesRequestMessage. Changing the letters in only the literal or only the
        // class splits the two directions: the class still compiles, but the wire name no longer
        // matches it.
        if (clz == AbstractKeyDetailesRequestMessage.class) {
            return "AbstractKeyDetailesRequestMessage";
        }
        if (clz == HdeUpdateInstrumentsMessage.class) {
            return "HdeUpdateInstrumentsMessage";
        }
        if (clz == JStoreObjectExistenceCheckResponseMessage.class) {
            return "JStoreObjectExistenceCheckResponseMessage";
        }
        if (clz == CreatePendingResponseMessage.class) {
            return "CreatePendingResponseMessage";
        }
        if (clz == BioTraderAccountSetting.class) {
            return "BioTraderAccountSetting";
        }
        if (clz == InstrumentTradingBreak.class) {
            return "InstrumentTradingBreak";
        }
        if (clz == ManualWeekendMode.class) {
            return "ManualWeekendMode";
        }
        if (clz == TradePatternMessage.class) {
            return "TradePatternMessage";
        }
        if (clz == DetailedDfsErrorResponseMessage.class) {
            return "DetailedDfsErrorResponseMessage";
        }
        if (clz == DFSentimentIndexGroupRequestMessage.class) {
            return "DFSentimentIndexGroupRequestMessage";
        }
        if (clz == SplitCorporateActionMessage.class) {
            return "SplitCorporateActionMessage";
        }
        // The capital S in UnSubscribe belongs to this name and to ExtApiFeedUnSubscribeRequest.
        // QuoteUnsubscribeRequestMessage and QuoteUnsubscriptionResponseMessage use a lower-case
        // s. Because getMessageHandler uses equals, each spelling resolves only to its own class.
        if (clz == ExtApiFeedUnSubscribeResponse.class) {
            return "ExtApiFeedUnSubscribeResponse";
        }
        if (clz == DownloadVersionContentChunkedResponseMessage.class) {
            return "DownloadVersionContentChunkedResponseMessage";
        }
        if (clz == LastTickResponseMessage.class) {
            return "LastTickResponseMessage";
        }
        if (clz == MarketResponseMessage.class) {
            return "MarketResponseMessage";
        }
        if (clz == ExtApiFeedUnSubscribeRequest.class) {
            return "ExtApiFeedUnSubscribeRequest";
        }
        if (clz == SymbolChangeCorporateActionMessage.class) {
            return "SymbolChangeCorporateActionMessage";
        }
        if (clz == AbstractStorageChunkedContentRequestMessage.class) {
            return "AbstractStorageChunkedContentRequestMessage";
        }
        if (clz == EditVersionResponseMessage.class) {
            return "EditVersionResponseMessage";
        }
        if (clz == StrategiesListRequestMessage.class) {
            return "StrategiesListRequestMessage";
        }
        if (clz == CreateFolderRequestMessage.class) {
            return "CreateFolderRequestMessage";
        }
        if (clz == AccountsRefreshAfterStockSplit.class) {
            return "AccountsRefreshAfterStockSplit";
        }
        if (clz == ClientInfoMessage.class) {
            return "ClientInfoMessage";
        }
        if (clz == NewsStoryDetails.class) {
            return "NewsStoryDetails";
        }
        if (clz == Hde4EyesSubmitNewTaskToSupervisorMessage.class) {
            return "Hde4EyesSubmitNewTaskToSupervisorMessage";
        }
        if (clz == ConfirmMarketOpenResponseMessage.class) {
            return "ConfirmMarketOpenResponseMessage";
        }
        // Bare, generic names such as Source and Category work as keys only while no other
        // imported class shares them. Java rejects two single-type imports with one simple name,
        // so a second Source from another package would need a qualified reference and a different
        // literal. A repeated literal would never be reached in getMessageHandler, which stops at
        // the first equal string.
        if (clz == Source.class) {
            return "Source";
        }
        if (clz == OrderGroupHistMergeData.class) {
            return "OrderGroupHistMergeData";
        }
        if (clz == BiAccountData.class) {
            return "BiAccountData";
        }
        if (clz == ExecutePendingOpenRequestMessage.class) {
            return "ExecutePendingOpenRequestMessage";
        }
        if (clz == DFHistoryChangeSubscribeRequestMessage.class) {
            return "DFHistoryChangeSubscribeRequestMessage";
        }
        if (clz == FeedFrequencyChangeRequestMessage.class) {
            return "FeedFrequencyChangeRequestMessage";
        }
        if (clz == Category.class) {
            return "Category";
        }
        if (clz == ListLevelResponseMessage.class) {
            return "ListLevelResponseMessage";
        }
        if (clz == LoadKeysRequestMessage.class) {
            return "LoadKeysRequestMessage";
        }
        if (clz == CreateKeyRequestMessage.class) {
            return "CreateKeyRequestMessage";
        }
        if (clz == MarketSignalRequestMessage.class) {
            return "MarketSignalRequestMessage";
        }
        if (clz == RestStats.class) {
            return "RestStats";
        }
        if (clz == DfsErrorResponseMessage.class) {
            return "DfsErrorResponseMessage";
        }
        if (clz == JssMessagePack.class) {
            return "JssMessagePack";
        }
        if (clz == FeedFrequencyChangeResponseMessage.class) {
            return "FeedFrequencyChangeResponseMessage";
        }
        if (clz == LoadSchemasRequestMessage.class) {
            return "LoadSchemasRequestMessage";
        }
        if (clz == StrategyRunErrorResponseMessage.class) {
            return "StrategyRunErrorResponseMessage";
        }
        if (clz == ReloadAccountCommand.class) {
            return "ReloadAccountCommand";
        }
        if (clz == StrategyStatisticsMessage.class) {
            return "StrategyStatisticsMessage";
        }
        // OrderResponse and OrderRequest, from the ras package, are not the same types as the
        // Order* messages from the ord package. The names differ in suffix, and the exact-match
        // tests keep them apart even though they share a prefix.
        if (clz == OrderResponse.class) {
            return "OrderResponse";
        }
        if (clz == SubmitMarketOrderRequest.class) {
            return "SubmitMarketOrderRequest";
        }
        if (clz == TickCacheStateRequestMessage.class) {
            return "TickCacheStateRequestMessage";
        }
        if (clz == InstrumentSubscriptionResponseMessage.class) {
            return "InstrumentSubscriptionResponseMessage";
        }
        if (clz == PriceAlertRequestMessage.class) {
            return "PriceAlertRequestMessage";
        }
        if (clz == StorageFolder.class) {
            return "StorageFolder";
        }
        if (clz == DFHistoryChangeSubscribeResponseMessage.class) {
            return "DFHistoryChangeSubscribeResponseMessage";
        }
        if (clz == JSSLoadFileResponseMessage.class) {
            return "JSSLoadFileResponseMessage";
        }
        if (clz == ApiOnlineMessage.class) {
            return "ApiOnlineMessage";
        }
        if (clz == HdeTaskDetailsMessage.class) {
            return "HdeTaskDetailsMessage";
        }
        if (clz == DeviceRegistrationResponseMessage.class) {
            return "DeviceRegistrationResponseMessage";
        }
        if (clz == StrategiesListResponseMessage.class) {
            return "StrategiesListResponseMessage";
        }
        if (clz == OrderGroupHistData.class) {
            return "OrderGroupHistData";
        }
        if (clz == ExtendedJssMessage.class) {
            return "ExtendedJssMessage";
        }
        if (clz == EmailMessage.class) {
            return "EmailMessage";
        }
        if (clz == DisclaimerFilter.class) {
            return "DisclaimerFilter";
        }
        if (clz == LoadFileHeaderByIdResponseMessage.class) {
            return "LoadFileHeaderByIdResponseMessage";
        }
        if (clz == EditFileHeaderRequestMessage.class) {
            return "EditFileHeaderRequestMessage";
        }
        if (clz == IdRezIntervalMessage.class) {
            return "IdRezIntervalMessage";
        }
        if (clz == SLTPModifyMessage.class) {
            return "SLTPModifyMessage";
        }
        if (clz == BloombergSplitExecutedMessage.class) {
            return "BloombergSplitExecutedMessage";
        }
        if (clz == PushNotificationMessage.class) {
            return "PushNotificationMessage";
        }
        if (clz == TradeReportMessage.class) {
            return "TradeReportMessage";
        }
        if (clz == DFHistoryStartResponseMessage.class) {
            return "DFHistoryStartResponseMessage";
        }
        if (clz == LoadKeyByIdRequestMessage.class) {
            return "LoadKeyByIdRequestMessage";
        }
        if (clz == LoginResponseMessage.class) {
            return "LoginResponseMessage";
        }
        if (clz == TickCacheDataResponseMessage.class) {
            return "TickCacheDataResponseMessage";
        }
        if (clz == VisualForexStrategyRunRequestMessage.class) {
            return "VisualForexStrategyRunRequestMessage";
        }
        if (clz == BioOrderDurationSetting.class) {
            return "BioOrderDurationSetting";
        }
        if (clz == BloombergStockDividendExecutedMessage.class) {
            return "BloombergStockDividendExecutedMessage";
        }
        // InstrumentSettings, InstrumentSettingsGroup and InstrumentSettingsRequestMessage are
        // three separate entries. String.equals in getMessageHandler and == here both require a
        // whole match, so a shared prefix never lets one name resolve to another.
        if (clz == InstrumentSettings.class) {
            return "InstrumentSettings";
        }
        if (clz == InstrumentSubscriptionResult.class) {
            return "InstrumentSubscriptionResult";
        }
        if (clz == ExecutorInfoMessage.class) {
            return "ExecutorInfoMessage";
        }
        if (clz == HdeDeactivateCfgInstrumentsRequestMessage.class) {
            return "HdeDeactivateCfgInstrumentsRequestMessage";
        }
        if (clz == DFSentimentIndexGroupResponseMessage.class) {
            return "DFSentimentIndexGroupResponseMessage";
        }
        if (clz == MoveFileHeaderResponseMessage.class) {
            return "MoveFileHeaderResponseMessage";
        }
        if (clz == ExtApiAvailableInstrumentsResponseMessage.class) {
            return "ExtApiAvailableInstrumentsResponseMessage";
        }
        if (clz == LoadKeyedFilesRequestMessage.class) {
            return "LoadKeyedFilesRequestMessage";
        }
        if (clz == MassCloseMessage.class) {
            return "MassCloseMessage";
        }
        if (clz == AccountInfoRequest.class) {
            return "AccountInfoRequest";
        }
        if (clz == DisclaimerDetailsFilterRequestMessage.class) {
            return "DisclaimerDetailsFilterRequestMessage";
        }
        if (clz == ModifyPendingRequestMessage.class) {
            return "ModifyPendingRequestMessage";
        }
        if (clz == TickWrittenMessage.class) {
            return "TickWrittenMessage";
        }
        if (clz == StrategyLiveParametersErrorResponseMessage.class) {
            return "StrategyLiveParametersErrorResponseMessage";
        }
        if (clz == DFSentimentIndexResponseMessage.class) {
            return "DFSentimentIndexResponseMessage";
        }
        if (clz == FundRatioChangeMessage.class) {
            return "FundRatioChangeMessage";
        }
        if (clz == ConfirmMarketOpenRequestMessage.class) {
            return "ConfirmMarketOpenRequestMessage";
        }
        if (clz == EditKeyResponseMessage.class) {
            return "EditKeyResponseMessage";
        }
        if (clz == JSSStoreStrategyMessage.class) {
            return "JSSStoreStrategyMessage";
        }
        if (clz == HdeActivateDfwInstrumentsResponseMessage.class) {
            return "HdeActivateDfwInstrumentsResponseMessage";
        }
        if (clz == ExtApiLogoutMessage.class) {
            return "ExtApiLogoutMessage";
        }
        if (clz == ActivityMessage.class) {
            return "ActivityMessage";
        }
        if (clz == HdeGetActiveApiInstrumentsResponseMessage.class) {
            return "HdeGetActiveApiInstrumentsResponseMessage";
        }
        if (clz == InProgressCandlesRequestMessage.class) {
            return "InProgressCandlesRequestMessage";
        }
        if (clz == ExecutorAccountsMessage.class) {
            return "ExecutorAccountsMessage";
        }
        if (clz == BatchCopyItemMessage.class) {
            return "BatchCopyItemMessage";
        }
        // CFDAdjustmentMessage uses upper-case CFD, while CfdAdjustmentWrittenMessage uses Cfd.
        // Each literal must copy its own class's casing; exchanging them would make each type
        // carry the other's name, and the receiving side would build the wrong class.
        if (clz == CFDAdjustmentMessage.class) {
            return "CFDAdjustmentMessage";
        }
        if (clz == DbProcedurePost.class) {
            return "DbProcedurePost";
        }
        if (clz == ServerTimeRequestMessage.class) {
            return "ServerTimeRequestMessage";
        }
        if (clz == CancelPendingRequestMessage.class) {
            return "CancelPendingRequestMessage";
        }
        if (clz == DFCandleGroupMessage.class) {
            return "DFCandleGroupMessage";
        }
        if (clz == ApiSessionReportMessage.class) {
            return "ApiSessionReportMessage";
        }
        if (clz == DFWInitRequestMessage.class) {
            return "DFWInitRequestMessage";
        }
        if (clz == SplitMessage.class) {
            return "SplitMessage";
        }
        if (clz == ExtApiAvailableInstrumentsRequestMessage.class) {
            return "ExtApiAvailableInstrumentsRequestMessage";
        }
        if (clz == EditFolderResponseMessage.class) {
            return "EditFolderResponseMessage";
        }
        if (clz == HdeProviderMessage.class) {
            return "HdeProviderMessage";
        }
        if (clz == CreateFileHeaderChunkedRequestMessage.class) {
            return "CreateFileHeaderChunkedRequestMessage";
        }
        if (clz == CreateVersionChunkedRequestMessage.class) {
            return "CreateVersionChunkedRequestMessage";
        }
        if (clz == InProgressCandlesResponseMessage.class) {
            return "InProgressCandlesResponseMessage";
        }
        if (clz == AccountInfoMessage.class) {
            return "AccountInfoMessage";
        }
        if (clz == RestResponse.class) {
            return "RestResponse";
        }
        if (clz == EditVersionRequestMessage.class) {
            return "EditVersionRequestMessage";
        }
        if (clz == SplitGroupMessage.class) {
            return "SplitGroupMessage";
        }
        if (clz == CreatePendingRequestMessage.class) {
            return "CreatePendingRequestMessage";
        }
        if (clz == EditFileHeaderResponseMessage.class) {
            return "EditFileHeaderResponseMessage";
        }
        if (clz == NextSettlementDateMessage.class) {
            return "NextSettlementDateMessage";
        }
        if (clz == DataResponseMessage.class) {
            return "DataResponseMessage";
        }
        if (clz == DFCandleMessage.class) {
            return "DFCandleMessage";
        }
        if (clz == NewsResource.class) {
            return "NewsResource";
        }
        if (clz == JStoreStrategyRunRequestMessage.class) {
            return "JStoreStrategyRunRequestMessage";
        }
        if (clz == StrategyParameter.class) {
            return "StrategyParameter";
        }
        if (clz == AbstractJSSMessage.class) {
            return "AbstractJSSMessage";
        }
        if (clz == LoadVersionByIdResponseMessage.class) {
            return "LoadVersionByIdResponseMessage";
        }
        if (clz == CandleHistoryGroupMessage.class) {
            return "CandleHistoryGroupMessage";
        }
        if (clz == DynaSqlMessage.class) {
            return "DynaSqlMessage";
        }
        if (clz == ExtApiFeedSubscribeTopBookRequest.class) {
            return "ExtApiFeedSubscribeTopBookRequest";
        }
        if (clz == RememberedDeviceDeletedMessage.class) {
            return "RememberedDeviceDeletedMessage";
        }
        if (clz == CalendarCacheDataResponseMessage.class) {
            return "CalendarCacheDataResponseMessage";
        }
        if (clz == AbstractDFSMessage.class) {
            return "AbstractDFSMessage";
        }
        if (clz == PushNotificationResponseMessage.class) {
            return "PushNotificationResponseMessage";
        }
        if (clz == CandleSubscribeRequestMessage.class) {
            return "CandleSubscribeRequestMessage";
        }
        if (clz == EndDataResponseMessage.class) {
            return "EndDataResponseMessage";
        }
        if (clz == ApiSplitMessage.class) {
            return "ApiSplitMessage";
        }
        if (clz == PriceAlertMatchedResponseMessage.class) {
            return "PriceAlertMatchedResponseMessage";
        }
        // TSSMessage is matched like any other entry. A short all-capitals name is as
        // case-sensitive as the rest, so tssMessage or TssMessage sent by a peer resolves to null.
        if (clz == TSSMessage.class) {
            return "TSSMessage";
        }
        if (clz == StrategyStopRequestMessage.class) {
            return "StrategyStopRequestMessage";
        }
        if (clz == SubmitConditionalPositionCloseRequest.class) {
            return "SubmitConditionalPositionCloseRequest";
        }
        if (clz == DFWInitResponseMessage.class) {
            return "DFWInitResponseMessage";
        }
        if (clz == DFHistoryStartRequestMessage.class) {
            return "DFHistoryStartRequestMessage";
        }
        if (clz == SubmitInitRequest.class) {
            return "SubmitInitRequest";
        }
        if (clz == Hde4EyesSubmittedTaskApprovedMessage.class) {
            return "Hde4EyesSubmittedTaskApprovedMessage";
        }
        if (clz == DeleteKeyUsedByUserRequestMessage.class) {
            return "DeleteKeyUsedByUserRequestMessage";
        }
        if (clz == CurrencyQuoteMessage.class) {
            return "CurrencyQuoteMessage";
        }
        if (clz == SequenceRange.class) {
            return "SequenceRange";
        }
        if (clz == HdeGetActiveDfwInstrumentsResponseMessage.class) {
            return "HdeGetActiveDfwInstrumentsResponseMessage";
        }
        if (clz == DeleteFileHeaderResponseMessage.class) {
            return "DeleteFileHeaderResponseMessage";
        }
        if (clz == RewriteVersionContentChunkedRequestMessage.class) {
            return "RewriteVersionContentChunkedRequestMessage";
        }
        if (clz == BioPayoutRate.class) {
            return "BioPayoutRate";
        }
        if (clz == Hde4EyesSubmittedTaskRejectedMessage.class) {
            return "Hde4EyesSubmittedTaskRejectedMessage";
        }
        if (clz == LastTickRequestMessage.class) {
            return "LastTickRequestMessage";
        }
        if (clz == ExecuteMarketOpenResponseMessage.class) {
            return "ExecuteMarketOpenResponseMessage";
        }
        if (clz == CalendarWrittenMessage.class) {
            return "CalendarWrittenMessage";
        }
        if (clz == LoadKeyFileHeaderByKeyHashResponseMessage.class) {
            return "LoadKeyFileHeaderByKeyHashResponseMessage";
        }
        if (clz == SubmitOfferRequest.class) {
            return "SubmitOfferRequest";
        }
        if (clz == TickCacheStateResponseMessage.class) {
            return "TickCacheStateResponseMessage";
        }
        if (clz == OrderHistData.class) {
            return "OrderHistData";
        }
        if (clz == ExtApiAccountInfoResponse.class) {
            return "ExtApiAccountInfoResponse";
        }
        if (clz == AccountIdsAfterSettlementMessage.class) {
            return "AccountIdsAfterSettlementMessage";
        }
        if (clz == ExtApiCurrencyOfferResponse.class) {
            return "ExtApiCurrencyOfferResponse";
        }
        if (clz == HdeInstrumentMessage.class) {
            return "HdeInstrumentMessage";
        }
        // MessageObject appears once, like every class here. A second branch for the same Class
        // object further down would never be reached, because the first == match returns.
        if (clz == MessageObject.class) {
            return "MessageObject";
        }
        if (clz == CandleWrittenMessage.class) {
            return "CandleWrittenMessage";
        }
        if (clz == HdeDeactivateApiInstrumentsResponseMessage.class) {
            return "HdeDeactivateApiInstrumentsResponseMessage";
        }
        if (clz == QuoteSubscribeRequestMessage.class) {
            return "QuoteSubscribeRequestMessage";
        }
        if (clz == InstrumentSubscriptionConfig.class) {
            return "InstrumentSubscriptionConfig";
        }
        if (clz == TextNews.class) {
            return "TextNews";
        }
        if (clz == UserPropertiesChangeMessage.class) {
            return "UserPropertiesChangeMessage";
        }
        if (clz == PackedAccountInfoMessage.class) {
            return "PackedAccountInfoMessage";
        }
        if (clz == RequestParam.class) {
            return "RequestParam";
        }
        if (clz == PositionDataRequestMessage.class) {
            return "PositionDataRequestMessage";
        }
        if (clz == StorageKey.class) {
            return "StorageKey";
        }
        if (clz == DisclaimerDetailsRequestMessage.class) {
            return "DisclaimerDetailsRequestMessage";
        }
        if (clz == CustodianClusterServiceDiscoveryResponse.class) {
            return "CustodianClusterServiceDiscoveryResponse";
        }
        if (clz == HdeGetActiveDfwInstrumentsRequestMessage.class) {
            return "HdeGetActiveDfwInstrumentsRequestMessage";
        }
        if (clz == JssErrorResponseMessage.class) {
            return "JssErrorResponseMessage";
        }
        if (clz == LoadVersionsResponseMessage.class) {
            return "LoadVersionsResponseMessage";
        }
        if (clz == ExecutedCandlesBroadcastMessage.class) {
            return "ExecutedCandlesBroadcastMessage";
        }
        if (clz == BiOrderCloseRequest.class) {
            return "BiOrderCloseRequest";
        }
        if (clz == CustodianUnSubscribeMessage.class) {
            return "CustodianUnSubscribeMessage";
        }
        if (clz == HdeActivateCfgInstrumentsResponseMessage.class) {
            return "HdeActivateCfgInstrumentsResponseMessage";
        }
        if (clz == NewsContent.class) {
            return "NewsContent";
        }
        if (clz == MoneyMessage.class) {
            return "MoneyMessage";
        }
        if (clz == BioTraderAccountSettings.class) {
            return "BioTraderAccountSettings";
        }
        if (clz == Hde4EyesSubmittedTaskDeletedMessage.class) {
            return "Hde4EyesSubmittedTaskDeletedMessage";
        }
        if (clz == StrategyRunResponseMessage.class) {
            return "StrategyRunResponseMessage";
        }
        if (clz == CommunityAccountLink.class) {
            return "CommunityAccountLink";
        }
        if (clz == MarketChangedMessage.class) {
            return "MarketChangedMessage";
        }
        if (clz == LoadSchemasResponseMessage.class) {
            return "LoadSchemasResponseMessage";
        }
        if (clz == InfoMessage.class) {
            return "InfoMessage";
        }
        if (clz == CreateFolderResponseMessage.class) {
            return "CreateFolderResponseMessage";
        }
        if (clz == BioAmount.class) {
            return "BioAmount";
        }
        if (clz == ManyUsersWarningMessage.class) {
            return "ManyUsersWarningMessage";
        }
        if (clz == CustodianOnlineMessage.class) {
            return "CustodianOnlineMessage";
        }
        if (clz == SubmitConditionalOrderRequest.class) {
            return "SubmitConditionalOrderRequest";
        }
        if (clz == SubmitMergePositionsRequest.class) {
            return "SubmitMergePositionsRequest";
        }
        if (clz == CalendarEventDetail.class) {
            return "CalendarEventDetail";
        }
        if (clz == SubmitModifyTakeProfitRequest.class) {
            return "SubmitModifyTakeProfitRequest";
        }
        if (clz == DeltaMessage.class) {
            return "DeltaMessage";
        }
        if (clz == ExtApiNotificationMessage.class) {
            return "ExtApiNotificationMessage";
        }
        if (clz == CalendarEvent.class) {
            return "CalendarEvent";
        }
        if (clz == OrderData.class) {
            return "OrderData";
        }
        if (clz == OrderSyncMessage.class) {
            return "OrderSyncMessage";
        }
        if (clz == AfSymbolChangeWrittenMessage.class) {
            return "AfSymbolChangeWrittenMessage";
        }
        if (clz == DeleteKeyResponseMessage.class) {
            return "DeleteKeyResponseMessage";
        }
        if (clz == OrderModifyMessage.class) {
            return "OrderModifyMessage";
        }
        // RasAsyncWritable sits in the ord package, not in ras where its name prefix points. The
        // wire name omits the package either way, so moving the class between packages leaves this
        // entry valid as long as the import follows.
        if (clz == RasAsyncWritable.class) {
            return "RasAsyncWritable";
        }
        if (clz == SignalMessage.class) {
            return "SignalMessage";
        }
        if (clz == OrderGroupData.class) {
            return "OrderGroupData";
        }
        if (clz == AfStockDividendWrittenMessage.class) {
            return "AfStockDividendWrittenMessage";
        }
        if (clz == HdeUpdateProvidersMessage.class) {
            return "HdeUpdateProvidersMessage";
        }
        if (clz == StrategyUpdateResponseMessage.class) {
            return "StrategyUpdateResponseMessage";
        }
        if (clz == QuoteSubscriptionResponseMessage.class) {
            return "QuoteSubscriptionResponseMessage";
        }
        if (clz == DeleteFolderResponseMessage.class) {
            return "DeleteFolderResponseMessage";
        }
        if (clz == MoveFileHeaderRequestMessage.class) {
            return "MoveFileHeaderRequestMessage";
        }
        if (clz == LoadVersionByIdRequestMessage.class) {
            return "LoadVersionByIdRequestMessage";
        }
        if (clz == DeleteFolderRequestMessage.class) {
            return "DeleteFolderRequestMessage";
        }
        if (clz == DeleteVersionResponseMessage.class) {
            return "DeleteVersionResponseMessage";
        }
        if (clz == InstrumentPeriodTimeWrapper.class) {
            return "InstrumentPeriodTimeWrapper";
        }
        if (clz == NewsStoryMessage.class) {
            return "NewsStoryMessage";
        }
        // ProtocolMessagePack, JssMessagePack, ExtendedJssMessagePack and AccountInfoMessagePack
        // are named only as outer classes. Whatever objects these containers hold are named
        // through their own entries, because this lookup considers nothing but the Class passed
        // in.
        if (clz == ProtocolMessagePack.class) {
            return "ProtocolMessagePack";
        }
        if (clz == DeleteCommunityAccountLinkRequestMessage.class) {
            return "DeleteCommunityAccountLinkRequestMessage";
        }
        if (clz == UserAuthenticatedRequestMessage.class) {
            return "UserAuthenticatedRequestMessage";
        }
        if (clz == Disclaimer.class) {
            return "Disclaimer";
        }
        if (clz == StorageSchema.class) {
            return "StorageSchema";
        }
        if (clz == StrategyLiveParametersResponseMessage.class) {
            return "StrategyLiveParametersResponseMessage";
        }
        if (clz == ModifyOpenResponseMessage.class) {
            return "ModifyOpenResponseMessage";
        }
        if (clz == StockInstrument.class) {
            return "StockInstrument";
        }
        if (clz == HdeActivateCfgInstrumentsRequestMessage.class) {
            return "HdeActivateCfgInstrumentsRequestMessage";
        }
        if (clz == LoadFileHeaderByIdRequestMessage.class) {
            return "LoadFileHeaderByIdRequestMessage";
        }
        if (clz == ExecuteMarketOpenRequestMessage.class) {
            return "ExecuteMarketOpenRequestMessage";
        }
        if (clz == DisclaimerDetailsResponseMessage.class) {
            return "DisclaimerDetailsResponseMessage";
        }
        if (clz == CalendarCacheStateRequestMessage.class) {
            return "CalendarCacheStateRequestMessage";
        }
        if (clz == StrategyLiveParametersRequestMessage.class) {
            return "StrategyLiveParametersRequestMessage";
        }
        if (clz == StorageFileVersion.class) {
            return "StorageFileVersion";
        }
        if (clz == JSSGetStoredStrategyResponseMessage.class) {
            return "JSSGetStoredStrategyResponseMessage";
        }
        if (clz == ConfirmFullCloseResponseMessage.class) {
            return "ConfirmFullCloseResponseMessage";
        }
        if (clz == AfSplitWrittenMessage.class) {
            return "AfSplitWrittenMessage";
        }
        if (clz == ExecutorOrderMessage.class) {
            return "ExecutorOrderMessage";
        }
        if (clz == ModifyOpenRequestMessage.class) {
            return "ModifyOpenRequestMessage";
        }
        if (clz == SubmitOrderCancelRequest.class) {
            return "SubmitOrderCancelRequest";
        }
        if (clz == AccountInfoMessagePack.class) {
            return "AccountInfoMessagePack";
        }
        // SLTPAddMessage and SLTPModifyMessage keep the all-capitals SLTP of their class names. A
        // sender using SlTp or another casing would not be resolved by getMessageHandler.
        if (clz == SLTPAddMessage.class) {
            return "SLTPAddMessage";
        }
        if (clz == UserPropertiesResponseMessage.class) {
            return "UserPropertiesResponseMessage";
        }
        if (clz == HdeGetActiveApiInstrumentsRequestMessage.class) {
            return "HdeGetActiveApiInstrumentsRequestMessage";
        }
        if (clz == BiOrderStatusRequest.class) {
            return "BiOrderStatusRequest";
        }
        if (clz == UserAuthenticatedResponseMessage.class) {
            return "UserAuthenticatedResponseMessage";
        }
        if (clz == CustodianClusterServiceDiscoveryRequest.class) {
            return "CustodianClusterServiceDiscoveryRequest";
        }
        if (clz == JSSLoadFileRequestMessage.class) {
            return "JSSLoadFileRequestMessage";
        }
        if (clz == AccountInfoMessageInit.class) {
            return "AccountInfoMessageInit";
        }
        if (clz == HdeDeactivateDfwInstrumentsResponseMessage.class) {
            return "HdeDeactivateDfwInstrumentsResponseMessage";
        }
        if (clz == ExecutionResultMessage.class) {
            return "ExecutionResultMessage";
        }
        if (clz == NewsSubscribeRequest.class) {
            return "NewsSubscribeRequest";
        }
        if (clz == CandleDataMessage.class) {
            return "CandleDataMessage";
        }
        if (clz == DFSentimentIndexRequestMessage.class) {
            return "DFSentimentIndexRequestMessage";
        }
        if (clz == NotificationMessage.class) {
            return "NotificationMessage";
        }
        if (clz == CleanExpiredAccountsMessage.class) {
            return "CleanExpiredAccountsMessage";
        }
        if (clz == DeleteFileHeaderRequestMessage.class) {
            return "DeleteFileHeaderRequestMessage";
        }
        if (clz == HdeAddInstrumentsMessage.class) {
            return "HdeAddInstrumentsMessage";
        }
        if (clz == ClosePositionMessage.class) {
            return "ClosePositionMessage";
        }
        if (clz == DFSentimentIndexBarResponseMessage.class) {
            return "DFSentimentIndexBarResponseMessage";
        }
        if (clz == SubmitModifyOrderRequest.class) {
            return "SubmitModifyOrderRequest";
        }
        if (clz == ExtApiFeedSubscribeFullBookRequest.class) {
            return "ExtApiFeedSubscribeFullBookRequest";
        }
        if (clz == JssAuthPropertiesMessage.class) {
            return "JssAuthPropertiesMessage";
        }
        if (clz == CfdAdjustmentWrittenMessage.class) {
            return "CfdAdjustmentWrittenMessage";
        }
        if (clz == ApiSplitGroupMessage.class) {
            return "ApiSplitGroupMessage";
        }
        if (clz == MarketInfo.class) {
            return "MarketInfo";
        }
        if (clz == JStoreSpaceInfoRequestMessage.class) {
            return "JStoreSpaceInfoRequestMessage";
        }
        if (clz == CorporateActionRequest.class) {
            return "CorporateActionRequest";
        }
        if (clz == CancelPendingResponseMessage.class) {
            return "CancelPendingResponseMessage";
        }
        if (clz == CorporateActionMessage.class) {
            return "CorporateActionMessage";
        }
        if (clz == HedgeModeChangedMessage.class) {
            return "HedgeModeChangedMessage";
        }
        if (clz == FileContentType.class) {
            return "FileContentType";
        }
        if (clz == NewsSubscribeResponse.class) {
            return "NewsSubscribeResponse";
        }
        if (clz == DbWriteMessage.class) {
            return "DbWriteMessage";
        }
        // AQMessage is a two-letter prefix name used exactly as the class is written. Its branch
        // behaves like every other identity test and returns the literal unchanged.
        if (clz == AQMessage.class) {
            return "AQMessage";
        }
        if (clz == TradePatternMatchedMessage.class) {
            return "TradePatternMatchedMessage";
        }
        if (clz == DividendCorporateActionMessage.class) {
            return "DividendCorporateActionMessage";
        }
        if (clz == CalendarCacheStateResponseMessage.class) {
            return "CalendarCacheStateResponseMessage";
        }
        if (clz == ExtApiErrorResponse.class) {
            return "ExtApiErrorResponse";
        }
        if (clz == MoneyConvertionInfo.class) {
            return "MoneyConvertionInfo";
        }
        if (clz == UserControlMessage.class) {
            return "UserControlMessage";
        }
        if (clz == HdeActivateApiInstrumentsResponseMessage.class) {
            return "HdeActivateApiInstrumentsResponseMessage";
        }
        if (clz == ExecutorOnlineMessage.class) {
            return "ExecutorOnlineMessage";
        }
        if (clz == FeedCommission.class) {
            return "FeedCommission";
        }
        if (clz == ConfirmPartialCloseRequestMessage.class) {
            return "ConfirmPartialCloseRequestMessage";
        }
        if (clz == ExecutorState.class) {
            return "ExecutorState";
        }
        if (clz == ConfirmFullCloseRequestMessage.class) {
            return "ConfirmFullCloseRequestMessage";
        }
        if (clz == DeleteKeyRequestMessage.class) {
            return "DeleteKeyRequestMessage";
        }
        if (clz == Hde4EyesSubmittedTaskSupervisorChangedMessage.class) {
            return "Hde4EyesSubmittedTaskSupervisorChangedMessage";
        }
        if (clz == LoadKeyedFilesResponseMessage.class) {
            return "LoadKeyedFilesResponseMessage";
        }
        if (clz == FixSessionInfo.class) {
            return "FixSessionInfo";
        }
        if (clz == OrderGroupMessage.class) {
            return "OrderGroupMessage";
        }
        if (clz == JStoreSpaceInfoResponseMessage.class) {
            return "JStoreSpaceInfoResponseMessage";
        }
        if (clz == DeleteCommunityAccountLinkResponseMessage.class) {
            return "DeleteCommunityAccountLinkResponseMessage";
        }
        if (clz == PersonalNotificationMessage.class) {
            return "PersonalNotificationMessage";
        }
        if (clz == DjDocumentMessage.class) {
            return "DjDocumentMessage";
        }
        if (clz == LoadCommunityUserResponseMessage.class) {
            return "LoadCommunityUserResponseMessage";
        }
        if (clz == JStoreObjectExistenceCheckRequestMessage.class) {
            return "JStoreObjectExistenceCheckRequestMessage";
        }
        if (clz == ExtApiOrderResponse.class) {
            return "ExtApiOrderResponse";
        }
        if (clz == DelistCorporateActionMessage.class) {
            return "DelistCorporateActionMessage";
        }
        if (clz == MergePositionsMessage.class) {
            return "MergePositionsMessage";
        }
        if (clz == SettlementInfo.class) {
            return "SettlementInfo";
        }
        if (clz == InstrumentInfo.class) {
            return "InstrumentInfo";
        }
        if (clz == UpdateProxiesMessage.class) {
            return "UpdateProxiesMessage";
        }
        if (clz == SubmitBidRequest.class) {
            return "SubmitBidRequest";
        }
        if (clz == MarketSignalMatchedMessage.class) {
            return "MarketSignalMatchedMessage";
        }
        if (clz == DeleteVersionRequestMessage.class) {
            return "DeleteVersionRequestMessage";
        }
        if (clz == DFHistoryChangedMessage.class) {
            return "DFHistoryChangedMessage";
        }
        if (clz == ExecutePendingOpenResponseMessage.class) {
            return "ExecutePendingOpenResponseMessage";
        }
        if (clz == CreateCommunityAccountLinkRequestMessage.class) {
            return "CreateCommunityAccountLinkRequestMessage";
        }
        if (clz == ExtendedJssMessagePack.class) {
            return "ExtendedJssMessagePack";
        }
        if (clz == InstrumentSubscriptionRequestMessage.class) {
            return "InstrumentSubscriptionRequestMessage";
        }
        if (clz == TickMessage.class) {
            return "TickMessage";
        }
        if (clz == TaskProgressMessage.class) {
            return "TaskProgressMessage";
        }
        // OrderMessage is reached only after more than four hundred failed comparisons, so it is
        // among the slowest classes to name. With classes equally likely, a lookup averages about
        // (443 + 1) / 2 = 222 comparisons, and an unlisted class costs all 443.
        if (clz == OrderMessage.class) {
            return "OrderMessage";
        }
        if (clz == StocksChangedMessage.class) {
            return "StocksChangedMessage";
        }
        if (clz == OrderGroupHistRequestMessage.class) {
            return "OrderGroupHistRequestMessage";
        }
        if (clz == BiOrderSLTPRequest.class) {
            return "BiOrderSLTPRequest";
        }
        if (clz == HdeGetActiveCfgInstrumentsResponseMessage.class) {
            return "HdeGetActiveCfgInstrumentsResponseMessage";
        }
        if (clz == HdeActivateApiInstrumentsRequestMessage.class) {
            return "HdeActivateApiInstrumentsRequestMessage";
        }
        if (clz == HdeDataCopyTaskDetailsMessage.class) {
            return "HdeDataCopyTaskDetailsMessage";
        }
        if (clz == AbstractStorageRequestMessage.class) {
            return "AbstractStorageRequestMessage";
        }
        if (clz == LoadFolderByIdRequestMessage.class) {
            return "LoadFolderByIdRequestMessage";
        }
        if (clz == InstrumentState.class) {
            return "InstrumentState";
        }
        if (clz == TradePatternRequestMessage.class) {
            return "TradePatternRequestMessage";
        }
        if (clz == ServerTimeResponseMessage.class) {
            return "ServerTimeResponseMessage";
        }
        if (clz == TradingActionMessage.class) {
            return "TradingActionMessage";
        }
        if (clz == InitRequestMessage.class) {
            return "InitRequestMessage";
        }
        // QuoteUnsubscribeRequestMessage is the last entry in all three lists. A new class
        // appended after it must be appended in getMessageHandler and getJsonTypes too, or the
        // lookups stop covering the same set.
        if (clz == QuoteUnsubscribeRequestMessage.class) {
            return "QuoteUnsubscribeRequestMessage";
        }
        // Any class not listed, and a null clz, ends here. A caller that serialises an unlisted
        // class gets null as its type name, so a message class added without a branch here cannot
        // be named on the way out, even when getMessageHandler can read it in.
        return null;
    }

    /**
     * The same classes and names as getJsonType, as a new map on every call, so the map belongs to
     * the caller.
     */
    @Override
    public Map<Class, String> getJsonTypes() {
        // A HashMap with the default capacity of 16 and load factor 0.75 first resizes when its
        // 13th entry goes in. It doubles again at the 25th, 49th, 97th, 193rd and 385th, so the
        // 443 puts below cause six resizes and leave 1024 buckets with a threshold of 768. Each
        // call repeats all of this work.
        Map<Class, String> classes = new HashMap<Class, String>();
        // Class does not override equals or hashCode, so these keys are looked up by identity,
        // just as getJsonType compares with ==. A class loaded by another class loader is a
        // different key and is not found.
        classes.put(HdeDeactivateApiInstrumentsRequestMessage.class, "HdeDeactivateApiInstrumentsRequestMessage");
        // Every key is a distinct imported class, so no put replaces an earlier value. If a class
        // were listed twice, HashMap.put would keep the later name without any warning.
        classes.put(CreateFileHeaderChunkedResponseMessage.class, "CreateFileHeaderChunkedResponseMessage");
        classes.put(HdeDeleteProvidersMessage.class, "HdeDeleteProvidersMessage");
        classes.put(OrderGroupHistResponseMessage.class, "OrderGroupHistResponseMessage");
        // ExtApiInstrumentStatusUpdateMessage and InstrumentStatusUpdateMessage are two keys. Map
        // lookup is by Class, so the shared suffix has no effect on which name a key returns.
        classes.put(ExtApiInstrumentStatusUpdateMessage.class, "ExtApiInstrumentStatusUpdateMessage");
        classes.put(ExecutorTradeMessage.class, "ExecutorTradeMessage");
        classes.put(AccountInfoMessageLoad.class, "AccountInfoMessageLoad");
        classes.put(OrderMessageExt.class, "OrderMessageExt");
        // EditFolderRequestMessage and its reply EditFolderResponseMessage are separate keys far
        // apart in the map. A consumer that builds a reverse index from this map sees both only
        // while both puts remain.
        classes.put(EditFolderRequestMessage.class, "EditFolderRequestMessage");
        classes.put(StorageUser.class, "StorageUser");
        classes.put(AbstractStorageFile.class, "AbstractStorageFile");
        classes.put(RewriteVersionContentChunkedResponseMessage.class, "RewriteVersionContentChunkedResponseMessage");
        classes.put(MarketRequestMessage.class, "MarketRequestMessage");
        classes.put(BatchDeleteItemMessage.class, "BatchDeleteItemMessage");
        classes.put(DisclaimerUpdatedMessage.class, "DisclaimerUpdatedMessage");
        classes.put(PositionBinaryResponseMessage.class, "PositionBinaryResponseMessage");
        classes.put(FxNewsFilter.class, "FxNewsFilter");
        classes.put(StrategyRunChunkRequestMessage.class, "StrategyRunChunkRequestMessage");
        classes.put(StrategyStateMessage.class, "StrategyStateMessage");
        classes.put(BiOrderMessage.class, "BiOrderMessage");
        // HdeDeactivateCfgInstrumentsResponseMessage is one cell of the eighteen-entry Hde
        // instrument grid. Its Request counterpart is added much later in the list, and neither
        // put depends on the other.
        classes.put(HdeDeactivateCfgInstrumentsResponseMessage.class, "HdeDeactivateCfgInstrumentsResponseMessage");
        classes.put(CreateCommunityAccountLinkResponseMessage.class, "CreateCommunityAccountLinkResponseMessage");
        classes.put(HdeAddProvidersMessage.class, "HdeAddProvidersMessage");
        classes.put(BalanceContainerTransaction.class, "BalanceContainerTransaction");
        classes.put(AfDelistWrittenMessage.class, "AfDelistWrittenMessage");
        classes.put(ExtApiFeedSubscribeResponse.class, "ExtApiFeedSubscribeResponse");
        classes.put(NoDataResponseMessage.class, "NoDataResponseMessage");
        // AbstractTransaction is a key in its own right. A map consumer that looks up an
        // instance's getClass() gets this name only when the runtime class is exactly
        // AbstractTransaction.
        classes.put(AbstractTransaction.class, "AbstractTransaction");
        classes.put(BioOrderAmountSetting.class, "BioOrderAmountSetting");
        classes.put(DFWCandleFilterMessage.class, "DFWCandleFilterMessage");
        classes.put(StrategyProcessDescriptor.class, "StrategyProcessDescriptor");
        classes.put(ExtApiPositionResponse.class, "ExtApiPositionResponse");
        classes.put(MergeData.class, "MergeData");
        classes.put(CancelOrderChainMessage.class, "CancelOrderChainMessage");
        classes.put(OrderCancelMessage.class, "OrderCancelMessage");
        classes.put(InstrumentSettingsGroup.class, "InstrumentSettingsGroup");
        classes.put(NestedCollectionsMessage.class, "NestedCollectionsMessage");
        classes.put(BiAccountBonusInfo.class, "BiAccountBonusInfo");
        classes.put(QuoteUnsubscriptionResponseMessage.class, "QuoteUnsubscriptionResponseMessage");
        // OrderRequest and OrderResponse from the ras package go into the same flat map as the ord
        // messages. A consumer cannot tell the packages apart from the names it reads here.
        classes.put(OrderRequest.class, "OrderRequest");
        classes.put(Hde4EyesSubmittedTaskExecutionFinishedMessage.class, "Hde4EyesSubmittedTaskExecutionFinishedMessage");
        classes.put(JSSGetStoredStrategyRequestMessage.class, "JSSGetStoredStrategyRequestMessage");
        classes.put(ExtApiCurrencyMarketResponse.class, "ExtApiCurrencyMarketResponse");
        classes.put(StorageFileHeader.class, "StorageFileHeader");
        classes.put(AdminMessage.class, "AdminMessage");
        classes.put(CalendarCacheDataRequestMessage.class, "CalendarCacheDataRequestMessage");
        classes.put(AbstractStorageResponseMessage.class, "AbstractStorageResponseMessage");
        classes.put(ExecutorAccountInfoMessage.class, "ExecutorAccountInfoMessage");
        classes.put(CapitalRequirementsInfoMessage.class, "CapitalRequirementsInfoMessage");
        classes.put(SubmitAddStopLossRequest.class, "SubmitAddStopLossRequest");
        classes.put(SubmitModifyStopLossRequest.class, "SubmitModifyStopLossRequest");
        classes.put(ExtApiMergePositionsResponse.class, "ExtApiMergePositionsResponse");
        classes.put(HdeGetActiveCfgInstrumentsRequestMessage.class, "HdeGetActiveCfgInstrumentsRequestMessage");
        classes.put(SubmitPositionCloseRequest.class, "SubmitPositionCloseRequest");
        classes.put(LoadVersionsRequestMessage.class, "LoadVersionsRequestMessage");
        classes.put(PNLInfoMessage.class, "PNLInfoMessage");
        classes.put(AbstractStorageChunkedContentResponseMessage.class, "AbstractStorageChunkedContentResponseMessage");
        classes.put(LoadKeyByIdResponseMessage.class, "LoadKeyByIdResponseMessage");
        classes.put(CustodianSubscribeMessage.class, "CustodianSubscribeMessage");
        classes.put(IdRezMessage.class, "IdRezMessage");
        classes.put(HdeActivateDfwInstrumentsRequestMessage.class, "HdeActivateDfwInstrumentsRequestMessage");
        classes.put(WebinarNotificationSettingsChangeMessage.class, "WebinarNotificationSettingsChangeMessage");
        classes.put(DisclaimerDetailsFilterResponseMessage.class, "DisclaimerDetailsFilterResponseMessage");
        // PositionData is keyed by its ord.data class. Map lookups, like getJsonType, ignore
        // packages once the Class object is found, and return the bare literal.
        classes.put(PositionData.class, "PositionData");
        classes.put(LoadCommunityUserRequestMessage.class, "LoadCommunityUserRequestMessage");
        classes.put(StrategyStopResponseMessage.class, "StrategyStopResponseMessage");
        classes.put(InstrumentStatusUpdateMessage.class, "InstrumentStatusUpdateMessage");
        classes.put(CreateKeyResponseMessage.class, "CreateKeyResponseMessage");
        classes.put(ConfirmPartialCloseResponseMessage.class, "ConfirmPartialCloseResponseMessage");
        classes.put(StrategyUpdateRequestMessage.class, "StrategyUpdateRequestMessage");
        classes.put(TickCacheDataRequestMessage.class, "TickCacheDataRequestMessage");
        classes.put(BloombergIndexDividendExecutedMessage.class, "BloombergIndexDividendExecutedMessage");
        classes.put(QuitRequestMessage.class, "QuitRequestMessage");
        classes.put(UserPropertiesRequestMessage.class, "UserPropertiesRequestMessage");
        classes.put(TradeMessage.class, "TradeMessage");
        classes.put(FeedHistoryRequestMessage.class, "FeedHistoryRequestMessage");
        classes.put(HdeDeleteInstrumentsMessage.class, "HdeDeleteInstrumentsMessage");
        classes.put(HdeDataDeleteTaskDetailsMessage.class, "HdeDataDeleteTaskDetailsMessage");
        classes.put(FundRatioChangeGroupMessage.class, "FundRatioChangeGroupMessage");
        classes.put(RestRequest.class, "RestRequest");
        classes.put(EmailResponseMessage.class, "EmailResponseMessage");
        classes.put(InstrumentSettingsRequestMessage.class, "InstrumentSettingsRequestMessage");
        classes.put(DisclaimerAcceptRequestMessage.class, "DisclaimerAcceptRequestMessage");
        classes.put(StrategyBroadcastMessage.class, "StrategyBroadcastMessage");
        classes.put(ModifyPendingResponseMessage.class, "ModifyPendingResponseMessage");
        classes.put(HdeDeactivateDfwInstrumentsRequestMessage.class, "HdeDeactivateDfwInstrumentsRequestMessage");
        classes.put(NewsContentRequest.class, "NewsContentRequest");
        classes.put(BestCurrencyMarketMessage.class, "BestCurrencyMarketMessage");
        classes.put(CreateVersionChunkedResponseMessage.class, "CreateVersionChunkedResponseMessage");
        classes.put(DeviceRegistrationMessage.class, "DeviceRegistrationMessage");
        classes.put(DownloadVersionContentChunkedRequestMessage.class, "DownloadVersionContentChunkedRequestMessage");
        // SetlQuote's value is the literal as spelled, matching the return in getJsonType. If the
        // two literals ever differed, a consumer of this map and a caller of getJsonType would
        // name the same class differently.
        classes.put(SetlQuote.class, "SetlQuote");
        classes.put(SubmitAddTakeProfitRequest.class, "SubmitAddTakeProfitRequest");
        classes.put(ListLevelRequestMessage.class, "ListLevelRequestMessage");
        classes.put(ExecuteCloseRequestMessage.class, "ExecuteCloseRequestMessage");
        classes.put(LoadFolderByIdResponseMessage.class, "LoadFolderByIdResponseMessage");
        classes.put(LoadKeysResponseMessage.class, "LoadKeysResponseMessage");
        classes.put(DeleteKeyUsedByUserResponseMessage.class, "DeleteKeyUsedByUserResponseMessage");
        classes.put(LockExecutorRequest.class, "LockExecutorRequest");
        classes.put(QuitResponseMessage.class, "QuitResponseMessage");
        classes.put(LoadKeyFileHeaderByKeyHashRequestMessage.class, "LoadKeyFileHeaderByKeyHashRequestMessage");
        classes.put(DFWStateChangeMessage.class, "DFWStateChangeMessage");
        classes.put(SubmitMassCloseRequest.class, "SubmitMassCloseRequest");
        classes.put(ExecuteCloseResponseMessage.class, "ExecuteCloseResponseMessage");
        classes.put(EditKeyRequestMessage.class, "EditKeyRequestMessage");
        classes.put(NewsCommandMessage.class, "NewsCommandMessage");
        // DisclaimerLanguage joins Disclaimer, DisclaimerFilter and the Disclaimer request and
        // response types as separate keys. Having a prefix in common does not group them in the
        // map.
        classes.put(DisclaimerLanguage.class, "DisclaimerLanguage");
        classes.put(UpdateCommissionMultipliersMessage.class, "UpdateCommissionMultipliersMessage");
        classes.put(AbstractKeyDetailesRequestMessage.class, "AbstractKeyDetailesRequestMessage");
        classes.put(HdeUpdateInstrumentsMessage.class, "HdeUpdateInstrumentsMessage");
        classes.put(JStoreObjectExistenceCheckResponseMessage.class, "JStoreObjectExistenceCheckResponseMessage");
        classes.put(CreatePendingResponseMessage.class, "CreatePendingResponseMessage");
        classes.put(BioTraderAccountSetting.class, "BioTraderAccountSetting");
        classes.put(InstrumentTradingBreak.class, "InstrumentTradingBreak");
        classes.put(ManualWeekendMode.class, "ManualWeekendMode");
        classes.put(TradePatternMessage.class, "TradePatternMessage");
        classes.put(DetailedDfsErrorResponseMessage.class, "DetailedDfsErrorResponseMessage");
        classes.put(DFSentimentIndexGroupRequestMessage.class, "DFSentimentIndexGroupRequestMessage");
        classes.put(SplitCorporateActionMessage.class, "SplitCorporateActionMessage");
        classes.put(ExtApiFeedUnSubscribeResponse.class, "ExtApiFeedUnSubscribeResponse");
        classes.put(DownloadVersionContentChunkedResponseMessage.class, "DownloadVersionContentChunkedResponseMessage");
        classes.put(LastTickResponseMessage.class, "LastTickResponseMessage");
        classes.put(MarketResponseMessage.class, "MarketResponseMessage");
        classes.put(ExtApiFeedUnSubscribeRequest.class, "ExtApiFeedUnSubscribeRequest");
        classes.put(SymbolChangeCorporateActionMessage.class, "SymbolChangeCorporateActionMessage");
        classes.put(AbstractStorageChunkedContentRequestMessage.class, "AbstractStorageChunkedContentRequestMessage");
        classes.put(EditVersionResponseMessage.class, "EditVersionResponseMessage");
        classes.put(StrategiesListRequestMessage.class, "StrategiesListRequestMessage");
        classes.put(CreateFolderRequestMessage.class, "CreateFolderRequestMessage");
        classes.put(AccountsRefreshAfterStockSplit.class, "AccountsRefreshAfterStockSplit");
        classes.put(ClientInfoMessage.class, "ClientInfoMessage");
        classes.put(NewsStoryDetails.class, "NewsStoryDetails");
        classes.put(Hde4EyesSubmitNewTaskToSupervisorMessage.class, "Hde4EyesSubmitNewTaskToSupervisorMessage");
        classes.put(ConfirmMarketOpenResponseMessage.class, "ConfirmMarketOpenResponseMessage");
        // Source is stored under its bare name like everything else. A consumer that inverts this
        // map into name → class relies on the names being unique, which the import rule keeps true
        // for the classes listed here.
        classes.put(Source.class, "Source");
        classes.put(OrderGroupHistMergeData.class, "OrderGroupHistMergeData");
        classes.put(BiAccountData.class, "BiAccountData");
        classes.put(ExecutePendingOpenRequestMessage.class, "ExecutePendingOpenRequestMessage");
        classes.put(DFHistoryChangeSubscribeRequestMessage.class, "DFHistoryChangeSubscribeRequestMessage");
        classes.put(FeedFrequencyChangeRequestMessage.class, "FeedFrequencyChangeRequestMessage");
        classes.put(Category.class, "Category");
        classes.put(ListLevelResponseMessage.class, "ListLevelResponseMessage");
        classes.put(LoadKeysRequestMessage.class, "LoadKeysRequestMessage");
        classes.put(CreateKeyRequestMessage.class, "CreateKeyRequestMessage");
        classes.put(MarketSignalRequestMessage.class, "MarketSignalRequestMessage");
        classes.put(RestStats.class, "RestStats");
        classes.put(DfsErrorResponseMessage.class, "DfsErrorResponseMessage");
        // JssMessagePack keeps the Jss casing of its class, while JSSLoadFileResponseMessage
        // nearby keeps JSS. A consumer that keys on names must compare them case-sensitively to
        // find both.
        classes.put(JssMessagePack.class, "JssMessagePack");
        classes.put(FeedFrequencyChangeResponseMessage.class, "FeedFrequencyChangeResponseMessage");
        classes.put(LoadSchemasRequestMessage.class, "LoadSchemasRequestMessage");
        classes.put(StrategyRunErrorResponseMessage.class, "StrategyRunErrorResponseMessage");
        classes.put(ReloadAccountCommand.class, "ReloadAccountCommand");
        classes.put(StrategyStatisticsMessage.class, "StrategyStatisticsMessage");
        classes.put(OrderResponse.class, "OrderResponse");
        classes.put(SubmitMarketOrderRequest.class, "SubmitMarketOrderRequest");
        classes.put(TickCacheStateRequestMessage.class, "TickCacheStateRequestMessage");
        classes.put(InstrumentSubscriptionResponseMessage.class, "InstrumentSubscriptionResponseMessage");
        classes.put(PriceAlertRequestMessage.class, "PriceAlertRequestMessage");
        classes.put(StorageFolder.class, "StorageFolder");
        classes.put(DFHistoryChangeSubscribeResponseMessage.class, "DFHistoryChangeSubscribeResponseMessage");
        classes.put(JSSLoadFileResponseMessage.class, "JSSLoadFileResponseMessage");
        classes.put(ApiOnlineMessage.class, "ApiOnlineMessage");
        classes.put(HdeTaskDetailsMessage.class, "HdeTaskDetailsMessage");
        classes.put(DeviceRegistrationResponseMessage.class, "DeviceRegistrationResponseMessage");
        classes.put(StrategiesListResponseMessage.class, "StrategiesListResponseMessage");
        classes.put(OrderGroupHistData.class, "OrderGroupHistData");
        classes.put(ExtendedJssMessage.class, "ExtendedJssMessage");
        classes.put(EmailMessage.class, "EmailMessage");
        classes.put(DisclaimerFilter.class, "DisclaimerFilter");
        classes.put(LoadFileHeaderByIdResponseMessage.class, "LoadFileHeaderByIdResponseMessage");
        classes.put(EditFileHeaderRequestMessage.class, "EditFileHeaderRequestMessage");
        classes.put(IdRezIntervalMessage.class, "IdRezIntervalMessage");
        classes.put(SLTPModifyMessage.class, "SLTPModifyMessage");
        classes.put(BloombergSplitExecutedMessage.class, "BloombergSplitExecutedMessage");
        classes.put(PushNotificationMessage.class, "PushNotificationMessage");
        classes.put(TradeReportMessage.class, "TradeReportMessage");
        classes.put(DFHistoryStartResponseMessage.class, "DFHistoryStartResponseMessage");
        classes.put(LoadKeyByIdRequestMessage.class, "LoadKeyByIdRequestMessage");
        classes.put(LoginResponseMessage.class, "LoginResponseMessage");
        classes.put(TickCacheDataResponseMessage.class, "TickCacheDataResponseMessage");
        classes.put(VisualForexStrategyRunRequestMessage.class, "VisualForexStrategyRunRequestMessage");
        classes.put(BioOrderDurationSetting.class, "BioOrderDurationSetting");
        classes.put(BloombergStockDividendExecutedMessage.class, "BloombergStockDividendExecutedMessage");
        classes.put(InstrumentSettings.class, "InstrumentSettings");
        classes.put(InstrumentSubscriptionResult.class, "InstrumentSubscriptionResult");
        classes.put(ExecutorInfoMessage.class, "ExecutorInfoMessage");
        classes.put(HdeDeactivateCfgInstrumentsRequestMessage.class, "HdeDeactivateCfgInstrumentsRequestMessage");
        classes.put(DFSentimentIndexGroupResponseMessage.class, "DFSentimentIndexGroupResponseMessage");
        classes.put(MoveFileHeaderResponseMessage.class, "MoveFileHeaderResponseMessage");
        classes.put(ExtApiAvailableInstrumentsResponseMessage.class, "ExtApiAvailableInstrumentsResponseMessage");
        classes.put(LoadKeyedFilesRequestMessage.class, "LoadKeyedFilesRequestMessage");
        classes.put(MassCloseMessage.class, "MassCloseMessage");
        classes.put(AccountInfoRequest.class, "AccountInfoRequest");
        classes.put(DisclaimerDetailsFilterRequestMessage.class, "DisclaimerDetailsFilterRequestMessage");
        classes.put(ModifyPendingRequestMessage.class, "ModifyPendingRequestMessage");
        classes.put(TickWrittenMessage.class, "TickWrittenMessage");
        classes.put(StrategyLiveParametersErrorResponseMessage.class, "StrategyLiveParametersErrorResponseMessage");
        classes.put(DFSentimentIndexResponseMessage.class, "DFSentimentIndexResponseMessage");
        classes.put(FundRatioChangeMessage.class, "FundRatioChangeMessage");
        classes.put(ConfirmMarketOpenRequestMessage.class, "ConfirmMarketOpenRequestMessage");
        classes.put(EditKeyResponseMessage.class, "EditKeyResponseMessage");
        classes.put(JSSStoreStrategyMessage.class, "JSSStoreStrategyMessage");
        classes.put(HdeActivateDfwInstrumentsResponseMessage.class, "HdeActivateDfwInstrumentsResponseMessage");
        classes.put(ExtApiLogoutMessage.class, "ExtApiLogoutMessage");
        classes.put(ActivityMessage.class, "ActivityMessage");
        classes.put(HdeGetActiveApiInstrumentsResponseMessage.class, "HdeGetActiveApiInstrumentsResponseMessage");
        classes.put(InProgressCandlesRequestMessage.class, "InProgressCandlesRequestMessage");
        classes.put(ExecutorAccountsMessage.class, "ExecutorAccountsMessage");
        classes.put(BatchCopyItemMessage.class, "BatchCopyItemMessage");
        // CFDAdjustmentMessage and CfdAdjustmentWrittenMessage are stored with their own casings.
        // A case-insensitive index built over this map would still tell them apart, because the
        // words that follow CFD differ.
        classes.put(CFDAdjustmentMessage.class, "CFDAdjustmentMessage");
        classes.put(DbProcedurePost.class, "DbProcedurePost");
        classes.put(ServerTimeRequestMessage.class, "ServerTimeRequestMessage");
        classes.put(CancelPendingRequestMessage.class, "CancelPendingRequestMessage");
        classes.put(DFCandleGroupMessage.class, "DFCandleGroupMessage");
        classes.put(ApiSessionReportMessage.class, "ApiSessionReportMessage");
        classes.put(DFWInitRequestMessage.class, "DFWInitRequestMessage");
        classes.put(SplitMessage.class, "SplitMessage");
        classes.put(ExtApiAvailableInstrumentsRequestMessage.class, "ExtApiAvailableInstrumentsRequestMessage");
        classes.put(EditFolderResponseMessage.class, "EditFolderResponseMessage");
        classes.put(HdeProviderMessage.class, "HdeProviderMessage");
        classes.put(CreateFileHeaderChunkedRequestMessage.class, "CreateFileHeaderChunkedRequestMessage");
        classes.put(CreateVersionChunkedRequestMessage.class, "CreateVersionChunkedRequestMessage");
        classes.put(InProgressCandlesResponseMessage.class, "InProgressCandlesResponseMessage");
        classes.put(AccountInfoMessage.class, "AccountInfoMessage");
        classes.put(RestResponse.class, "RestResponse");
        classes.put(EditVersionRequestMessage.class, "EditVersionRequestMessage");
        classes.put(SplitGroupMessage.class, "SplitGroupMessage");
        classes.put(CreatePendingRequestMessage.class, "CreatePendingRequestMessage");
        classes.put(EditFileHeaderResponseMessage.class, "EditFileHeaderResponseMessage");
        classes.put(NextSettlementDateMessage.class, "NextSettlementDateMessage");
        classes.put(DataResponseMessage.class, "DataResponseMessage");
        classes.put(DFCandleMessage.class, "DFCandleMessage");
        classes.put(NewsResource.class, "NewsResource");
        classes.put(JStoreStrategyRunRequestMessage.class, "JStoreStrategyRunRequestMessage");
        classes.put(StrategyParameter.class, "StrategyParameter");
        classes.put(AbstractJSSMessage.class, "AbstractJSSMessage");
        classes.put(LoadVersionByIdResponseMessage.class, "LoadVersionByIdResponseMessage");
        classes.put(CandleHistoryGroupMessage.class, "CandleHistoryGroupMessage");
        classes.put(DynaSqlMessage.class, "DynaSqlMessage");
        classes.put(ExtApiFeedSubscribeTopBookRequest.class, "ExtApiFeedSubscribeTopBookRequest");
        classes.put(RememberedDeviceDeletedMessage.class, "RememberedDeviceDeletedMessage");
        classes.put(CalendarCacheDataResponseMessage.class, "CalendarCacheDataResponseMessage");
        classes.put(AbstractDFSMessage.class, "AbstractDFSMessage");
        classes.put(PushNotificationResponseMessage.class, "PushNotificationResponseMessage");
        classes.put(CandleSubscribeRequestMessage.class, "CandleSubscribeRequestMessage");
        classes.put(EndDataResponseMessage.class, "EndDataResponseMessage");
        classes.put(ApiSplitMessage.class, "ApiSplitMessage");
        classes.put(PriceAlertMatchedResponseMessage.class, "PriceAlertMatchedResponseMessage");
        // TSSMessage is an ordinary key. Its value equals the literal in getJsonType's branch,
        // which the round trip through getMessageHandler depends on.
        classes.put(TSSMessage.class, "TSSMessage");
        classes.put(StrategyStopRequestMessage.class, "StrategyStopRequestMessage");
        classes.put(SubmitConditionalPositionCloseRequest.class, "SubmitConditionalPositionCloseRequest");
        classes.put(DFWInitResponseMessage.class, "DFWInitResponseMessage");
        classes.put(DFHistoryStartRequestMessage.class, "DFHistoryStartRequestMessage");
        classes.put(SubmitInitRequest.class, "SubmitInitRequest");
        classes.put(Hde4EyesSubmittedTaskApprovedMessage.class, "Hde4EyesSubmittedTaskApprovedMessage");
        classes.put(DeleteKeyUsedByUserRequestMessage.class, "DeleteKeyUsedByUserRequestMessage");
        classes.put(CurrencyQuoteMessage.class, "CurrencyQuoteMessage");
        classes.put(SequenceRange.class, "SequenceRange");
        classes.put(HdeGetActiveDfwInstrumentsResponseMessage.class, "HdeGetActiveDfwInstrumentsResponseMessage");
        classes.put(DeleteFileHeaderResponseMessage.class, "DeleteFileHeaderResponseMessage");
        classes.put(RewriteVersionContentChunkedRequestMessage.class, "RewriteVersionContentChunkedRequestMessage");
        classes.put(BioPayoutRate.class, "BioPayoutRate");
        classes.put(Hde4EyesSubmittedTaskRejectedMessage.class, "Hde4EyesSubmittedTaskRejectedMessage");
        classes.put(LastTickRequestMessage.class, "LastTickRequestMessage");
        classes.put(ExecuteMarketOpenResponseMessage.class, "ExecuteMarketOpenResponseMessage");
        classes.put(CalendarWrittenMessage.class, "CalendarWrittenMessage");
        classes.put(LoadKeyFileHeaderByKeyHashResponseMessage.class, "LoadKeyFileHeaderByKeyHashResponseMessage");
        classes.put(SubmitOfferRequest.class, "SubmitOfferRequest");
        classes.put(TickCacheStateResponseMessage.class, "TickCacheStateResponseMessage");
        classes.put(OrderHistData.class, "OrderHistData");
        classes.put(ExtApiAccountInfoResponse.class, "ExtApiAccountInfoResponse");
        classes.put(AccountIdsAfterSettlementMessage.class, "AccountIdsAfterSettlementMessage");
        classes.put(ExtApiCurrencyOfferResponse.class, "ExtApiCurrencyOfferResponse");
        classes.put(HdeInstrumentMessage.class, "HdeInstrumentMessage");
        // MessageObject is stored once. A second put for it would overwrite the value and leave
        // the map size one short of the number of puts.
        classes.put(MessageObject.class, "MessageObject");
        classes.put(CandleWrittenMessage.class, "CandleWrittenMessage");
        classes.put(HdeDeactivateApiInstrumentsResponseMessage.class, "HdeDeactivateApiInstrumentsResponseMessage");
        classes.put(QuoteSubscribeRequestMessage.class, "QuoteSubscribeRequestMessage");
        classes.put(InstrumentSubscriptionConfig.class, "InstrumentSubscriptionConfig");
        classes.put(TextNews.class, "TextNews");
        classes.put(UserPropertiesChangeMessage.class, "UserPropertiesChangeMessage");
        classes.put(PackedAccountInfoMessage.class, "PackedAccountInfoMessage");
        classes.put(RequestParam.class, "RequestParam");
        classes.put(PositionDataRequestMessage.class, "PositionDataRequestMessage");
        classes.put(StorageKey.class, "StorageKey");
        classes.put(DisclaimerDetailsRequestMessage.class, "DisclaimerDetailsRequestMessage");
        classes.put(CustodianClusterServiceDiscoveryResponse.class, "CustodianClusterServiceDiscoveryResponse");
        classes.put(HdeGetActiveDfwInstrumentsRequestMessage.class, "HdeGetActiveDfwInstrumentsRequestMessage");
        classes.put(JssErrorResponseMessage.class, "JssErrorResponseMessage");
        classes.put(LoadVersionsResponseMessage.class, "LoadVersionsResponseMessage");
        classes.put(ExecutedCandlesBroadcastMessage.class, "ExecutedCandlesBroadcastMessage");
        classes.put(BiOrderCloseRequest.class, "BiOrderCloseRequest");
        classes.put(CustodianUnSubscribeMessage.class, "CustodianUnSubscribeMessage");
        classes.put(HdeActivateCfgInstrumentsResponseMessage.class, "HdeActivateCfgInstrumentsResponseMessage");
        classes.put(NewsContent.class, "NewsContent");
        classes.put(MoneyMessage.class, "MoneyMessage");
        classes.put(BioTraderAccountSettings.class, "BioTraderAccountSettings");
        classes.put(Hde4EyesSubmittedTaskDeletedMessage.class, "Hde4EyesSubmittedTaskDeletedMessage");
        classes.put(StrategyRunResponseMessage.class, "StrategyRunResponseMessage");
        classes.put(CommunityAccountLink.class, "CommunityAccountLink");
        classes.put(MarketChangedMessage.class, "MarketChangedMessage");
        classes.put(LoadSchemasResponseMessage.class, "LoadSchemasResponseMessage");
        classes.put(InfoMessage.class, "InfoMessage");
        classes.put(CreateFolderResponseMessage.class, "CreateFolderResponseMessage");
        // BioAmount sits among several Bio-prefixed bioptions types: BioOrderAmountSetting,
        // BioOrderDurationSetting, BioPayoutRate, BioTraderAccountSetting and
        // BioTraderAccountSettings. The last two differ only by a final s and are still distinct
        // keys and distinct literals.
        classes.put(BioAmount.class, "BioAmount");
        classes.put(ManyUsersWarningMessage.class, "ManyUsersWarningMessage");
        classes.put(CustodianOnlineMessage.class, "CustodianOnlineMessage");
        classes.put(SubmitConditionalOrderRequest.class, "SubmitConditionalOrderRequest");
        classes.put(SubmitMergePositionsRequest.class, "SubmitMergePositionsRequest");
        classes.put(CalendarEventDetail.class, "CalendarEventDetail");
        classes.put(SubmitModifyTakeProfitRequest.class, "SubmitModifyTakeProfitRequest");
        classes.put(DeltaMessage.class, "DeltaMessage");
        classes.put(ExtApiNotificationMessage.class, "ExtApiNotificationMessage");
        classes.put(CalendarEvent.class, "CalendarEvent");
        classes.put(OrderData.class, "OrderData");
        classes.put(OrderSyncMessage.class, "OrderSyncMessage");
        classes.put(AfSymbolChangeWrittenMessage.class, "AfSymbolChangeWrittenMessage");
        classes.put(DeleteKeyResponseMessage.class, "DeleteKeyResponseMessage");
        classes.put(OrderModifyMessage.class, "OrderModifyMessage");
        classes.put(RasAsyncWritable.class, "RasAsyncWritable");
        classes.put(SignalMessage.class, "SignalMessage");
        classes.put(OrderGroupData.class, "OrderGroupData");
        classes.put(AfStockDividendWrittenMessage.class, "AfStockDividendWrittenMessage");
        classes.put(HdeUpdateProvidersMessage.class, "HdeUpdateProvidersMessage");
        classes.put(StrategyUpdateResponseMessage.class, "StrategyUpdateResponseMessage");
        classes.put(QuoteSubscriptionResponseMessage.class, "QuoteSubscriptionResponseMessage");
        classes.put(DeleteFolderResponseMessage.class, "DeleteFolderResponseMessage");
        classes.put(MoveFileHeaderRequestMessage.class, "MoveFileHeaderRequestMessage");
        classes.put(LoadVersionByIdRequestMessage.class, "LoadVersionByIdRequestMessage");
        classes.put(DeleteFolderRequestMessage.class, "DeleteFolderRequestMessage");
        classes.put(DeleteVersionResponseMessage.class, "DeleteVersionResponseMessage");
        classes.put(InstrumentPeriodTimeWrapper.class, "InstrumentPeriodTimeWrapper");
        classes.put(NewsStoryMessage.class, "NewsStoryMessage");
        // ProtocolMessagePack maps to its own name only. Classes of any objects it carries need
        // their own puts to appear in this map.
        classes.put(ProtocolMessagePack.class, "ProtocolMessagePack");
        classes.put(DeleteCommunityAccountLinkRequestMessage.class, "DeleteCommunityAccountLinkRequestMessage");
        classes.put(UserAuthenticatedRequestMessage.class, "UserAuthenticatedRequestMessage");
        classes.put(Disclaimer.class, "Disclaimer");
        classes.put(StorageSchema.class, "StorageSchema");
        classes.put(StrategyLiveParametersResponseMessage.class, "StrategyLiveParametersResponseMessage");
        classes.put(ModifyOpenResponseMessage.class, "ModifyOpenResponseMessage");
        classes.put(StockInstrument.class, "StockInstrument");
        classes.put(HdeActivateCfgInstrumentsRequestMessage.class, "HdeActivateCfgInstrumentsRequestMessage");
        classes.put(LoadFileHeaderByIdRequestMessage.class, "LoadFileHeaderByIdRequestMessage");
        classes.put(ExecuteMarketOpenRequestMessage.class, "ExecuteMarketOpenRequestMessage");
        classes.put(DisclaimerDetailsResponseMessage.class, "DisclaimerDetailsResponseMessage");
        classes.put(CalendarCacheStateRequestMessage.class, "CalendarCacheStateRequestMessage");
        classes.put(StrategyLiveParametersRequestMessage.class, "StrategyLiveParametersRequestMessage");
        classes.put(StorageFileVersion.class, "StorageFileVersion");
        classes.put(JSSGetStoredStrategyResponseMessage.class, "JSSGetStoredStrategyResponseMessage");
        classes.put(ConfirmFullCloseResponseMessage.class, "ConfirmFullCloseResponseMessage");
        classes.put(AfSplitWrittenMessage.class, "AfSplitWrittenMessage");
        classes.put(ExecutorOrderMessage.class, "ExecutorOrderMessage");
        classes.put(ModifyOpenRequestMessage.class, "ModifyOpenRequestMessage");
        classes.put(SubmitOrderCancelRequest.class, "SubmitOrderCancelRequest");
        classes.put(AccountInfoMessagePack.class, "AccountInfoMessagePack");
        classes.put(SLTPAddMessage.class, "SLTPAddMessage");
        classes.put(UserPropertiesResponseMessage.class, "UserPropertiesResponseMessage");
        classes.put(HdeGetActiveApiInstrumentsRequestMessage.class, "HdeGetActiveApiInstrumentsRequestMessage");
        classes.put(BiOrderStatusRequest.class, "BiOrderStatusRequest");
        classes.put(UserAuthenticatedResponseMessage.class, "UserAuthenticatedResponseMessage");
        classes.put(CustodianClusterServiceDiscoveryRequest.class, "CustodianClusterServiceDiscoveryRequest");
        classes.put(JSSLoadFileRequestMessage.class, "JSSLoadFileRequestMessage");
        classes.put(AccountInfoMessageInit.class, "AccountInfoMessageInit");
        classes.put(HdeDeactivateDfwInstrumentsResponseMessage.class, "HdeDeactivateDfwInstrumentsResponseMessage");
        classes.put(ExecutionResultMessage.class, "ExecutionResultMessage");
        classes.put(NewsSubscribeRequest.class, "NewsSubscribeRequest");
        classes.put(CandleDataMessage.class, "CandleDataMessage");
        classes.put(DFSentimentIndexRequestMessage.class, "DFSentimentIndexRequestMessage");
        classes.put(NotificationMessage.class, "NotificationMessage");
        classes.put(CleanExpiredAccountsMessage.class, "CleanExpiredAccountsMessage");
        classes.put(DeleteFileHeaderRequestMessage.class, "DeleteFileHeaderRequestMessage");
        classes.put(HdeAddInstrumentsMessage.class, "HdeAddInstrumentsMessage");
        classes.put(ClosePositionMessage.class, "ClosePositionMessage");
        classes.put(DFSentimentIndexBarResponseMessage.class, "DFSentimentIndexBarResponseMessage");
        classes.put(SubmitModifyOrderRequest.class, "SubmitModifyOrderRequest");
        classes.put(ExtApiFeedSubscribeFullBookRequest.class, "ExtApiFeedSubscribeFullBookRequest");
        classes.put(JssAuthPropertiesMessage.class, "JssAuthPropertiesMessage");
        classes.put(CfdAdjustmentWrittenMessage.class, "CfdAdjustmentWrittenMessage");
        classes.put(ApiSplitGroupMessage.class, "ApiSplitGroupMessage");
        classes.put(MarketInfo.class, "MarketInfo");
        classes.put(JStoreSpaceInfoRequestMessage.class, "JStoreSpaceInfoRequestMessage");
        classes.put(CorporateActionRequest.class, "CorporateActionRequest");
        classes.put(CancelPendingResponseMessage.class, "CancelPendingResponseMessage");
        classes.put(CorporateActionMessage.class, "CorporateActionMessage");
        classes.put(HedgeModeChangedMessage.class, "HedgeModeChangedMessage");
        classes.put(FileContentType.class, "FileContentType");
        classes.put(NewsSubscribeResponse.class, "NewsSubscribeResponse");
        classes.put(DbWriteMessage.class, "DbWriteMessage");
        // AQMessage is stored with the value getJsonType returns for it. Consumers of the map and
        // callers of the method agree on this pair as long as both literals stay equal.
        classes.put(AQMessage.class, "AQMessage");
        classes.put(TradePatternMatchedMessage.class, "TradePatternMatchedMessage");
        classes.put(DividendCorporateActionMessage.class, "DividendCorporateActionMessage");
        classes.put(CalendarCacheStateResponseMessage.class, "CalendarCacheStateResponseMessage");
        classes.put(ExtApiErrorResponse.class, "ExtApiErrorResponse");
        classes.put(MoneyConvertionInfo.class, "MoneyConvertionInfo");
        classes.put(UserControlMessage.class, "UserControlMessage");
        classes.put(HdeActivateApiInstrumentsResponseMessage.class, "HdeActivateApiInstrumentsResponseMessage");
        classes.put(ExecutorOnlineMessage.class, "ExecutorOnlineMessage");
        classes.put(FeedCommission.class, "FeedCommission");
        classes.put(ConfirmPartialCloseRequestMessage.class, "ConfirmPartialCloseRequestMessage");
        classes.put(ExecutorState.class, "ExecutorState");
        classes.put(ConfirmFullCloseRequestMessage.class, "ConfirmFullCloseRequestMessage");
        classes.put(DeleteKeyRequestMessage.class, "DeleteKeyRequestMessage");
        classes.put(Hde4EyesSubmittedTaskSupervisorChangedMessage.class, "Hde4EyesSubmittedTaskSupervisorChangedMessage");
        classes.put(LoadKeyedFilesResponseMessage.class, "LoadKeyedFilesResponseMessage");
        // FixSessionInfo, ExecutorState and InstrumentState from the executor package are
        // registered like messages. Any class a caller must name through this map needs a put
        // here, whether or not it is a message by name.
        classes.put(FixSessionInfo.class, "FixSessionInfo");
        classes.put(OrderGroupMessage.class, "OrderGroupMessage");
        classes.put(JStoreSpaceInfoResponseMessage.class, "JStoreSpaceInfoResponseMessage");
        classes.put(DeleteCommunityAccountLinkResponseMessage.class, "DeleteCommunityAccountLinkResponseMessage");
        classes.put(PersonalNotificationMessage.class, "PersonalNotificationMessage");
        classes.put(DjDocumentMessage.class, "DjDocumentMessage");
        classes.put(LoadCommunityUserResponseMessage.class, "LoadCommunityUserResponseMessage");
        classes.put(JStoreObjectExistenceCheckRequestMessage.class, "JStoreObjectExistenceCheckRequestMessage");
        classes.put(ExtApiOrderResponse.class, "ExtApiOrderResponse");
        classes.put(DelistCorporateActionMessage.class, "DelistCorporateActionMessage");
        classes.put(MergePositionsMessage.class, "MergePositionsMessage");
        classes.put(SettlementInfo.class, "SettlementInfo");
        classes.put(InstrumentInfo.class, "InstrumentInfo");
        classes.put(UpdateProxiesMessage.class, "UpdateProxiesMessage");
        classes.put(SubmitBidRequest.class, "SubmitBidRequest");
        classes.put(MarketSignalMatchedMessage.class, "MarketSignalMatchedMessage");
        classes.put(DeleteVersionRequestMessage.class, "DeleteVersionRequestMessage");
        classes.put(DFHistoryChangedMessage.class, "DFHistoryChangedMessage");
        classes.put(ExecutePendingOpenResponseMessage.class, "ExecutePendingOpenResponseMessage");
        classes.put(CreateCommunityAccountLinkRequestMessage.class, "CreateCommunityAccountLinkRequestMessage");
        classes.put(ExtendedJssMessagePack.class, "ExtendedJssMessagePack");
        classes.put(InstrumentSubscriptionRequestMessage.class, "InstrumentSubscriptionRequestMessage");
        // TickMessage and TickWrittenMessage are separate keys. A lookup for one never yields the
        // other's name, since each Class object is its own key.
        classes.put(TickMessage.class, "TickMessage");
        classes.put(TaskProgressMessage.class, "TaskProgressMessage");
        classes.put(OrderMessage.class, "OrderMessage");
        classes.put(StocksChangedMessage.class, "StocksChangedMessage");
        classes.put(OrderGroupHistRequestMessage.class, "OrderGroupHistRequestMessage");
        classes.put(BiOrderSLTPRequest.class, "BiOrderSLTPRequest");
        classes.put(HdeGetActiveCfgInstrumentsResponseMessage.class, "HdeGetActiveCfgInstrumentsResponseMessage");
        classes.put(HdeActivateApiInstrumentsRequestMessage.class, "HdeActivateApiInstrumentsRequestMessage");
        classes.put(HdeDataCopyTaskDetailsMessage.class, "HdeDataCopyTaskDetailsMessage");
        classes.put(AbstractStorageRequestMessage.class, "AbstractStorageRequestMessage");
        classes.put(LoadFolderByIdRequestMessage.class, "LoadFolderByIdRequestMessage");
        classes.put(InstrumentState.class, "InstrumentState");
        classes.put(TradePatternRequestMessage.class, "TradePatternRequestMessage");
        classes.put(ServerTimeResponseMessage.class, "ServerTimeResponseMessage");
        classes.put(TradingActionMessage.class, "TradingActionMessage");
        // InitRequestMessage, DFWInitRequestMessage and SubmitInitRequest all have distinct names.
        // Because lookups are exact, none of them can stand in for another on the wire.
        classes.put(InitRequestMessage.class, "InitRequestMessage");
        // After this last put the map holds 443 entries, one per branch in getJsonType. A size
        // other than 443 would show that a key was repeated or dropped somewhere above.
        classes.put(QuoteUnsubscribeRequestMessage.class, "QuoteUnsubscribeRequestMessage");
        // HashMap iterates in bucket order, not in the order of the puts above, so a consumer
        // listing the registered types sees them in an order unrelated to the source. The map is
        // not synchronised; a caller that shares it between threads must guard it.
        return classes;
    }
}
